// Stand-in for RxJava 1's Exceptions helper (minified as c.b.g).
package c.b;

import java.util.List;

public final class g {
    private g() {
    }

    /** Throws when the list holds any error: the only one as it is, several wrapped together. */
    public static void a(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() == 1 && errors.get(0) instanceof RuntimeException) {
            throw (RuntimeException) errors.get(0);
        }
        // Several errors give no CompositeException here, unlike RxJava.
        RuntimeException all = new RuntimeException(errors.size() + " errors while unsubscribing");
        for (Throwable e : errors) {
            all.addSuppressed(e);
        }
        throw all;
    }
}
