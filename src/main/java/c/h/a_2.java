/*
 * Keeps an optional action in an atomic reference and runs it at most once, on the first b().
 * Swapping in the shared b instance marks the subscription unsubscribed, which a() tests.
 */
package c.h;

import c.t;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscription that runs an action when unsubscribed.
 */
public final class a_2 implements t {
    final AtomicReference<c.c.a_2> a;
    static final c.c.a_2 b = new b_2();

    public a_2() {
        a = new AtomicReference<c.c.a_2>();
    }

    private a_2(c.c.a_2 action) {
        this.a = new AtomicReference<c.c.a_2>(action);
    }

    public static a_2 a(c.c.a_2 action) {
        return new a_2(action);
    }

    public static a_2 c() {
        return new a_2();
    }

    @Override
    public boolean a() {
        return a.get() == b;
    }

    @Override
    public final void b() {
        // early termination: avoid getAndSet(b) if already unsubscribed
        if (a.get() != b) {
            // getAndSet hands the old action to only one caller, so when two threads both pass the
            // check above, just one of them runs it.
            c.c.a_2 action = a.getAndSet(b);
            if (action != null && action != b) {
                action.call();
            }
        }
    }
}
