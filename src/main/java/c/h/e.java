/*
 * Immutable unsubscribed flag plus subscription; each a method returns a changed copy.
 */
package c.h;

import c.t;

final class e {
    final boolean a;
    final t b;

    e(boolean a, t b) {
        this.a = a;
        this.b = b;
    }

    e a() {
        return new e(true, b);
    }

    e a(t s) {
        return new e(a, s);
    }
}
