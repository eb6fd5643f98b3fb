package c.h;

import c.t;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a Subscription that when set will unsubscribe from the previous Subscription if there
 * is one and will unsubscribe immediately the set Subscription if this subscription is
 * unsubscribed already.
 */
public final class f implements t {

    /**
     * The flag and the current subscription live in one immutable g and are swapped together by
     * compare-and-set.
     */
    final AtomicReference<g> a;

    public f() {
        a = new AtomicReference<g>(
                new g(false, h.a()));
    }

    /**
     * Immediately unsubscribes the underlying Subscription and puts this subscription into the
     * unsubscribed state; does nothing if it is already unsubscribed.
     */
    @Override
    public void b() {
        for (;;) {
            g current = a.get();
            if (current.a) {
                return;
            }
            // Only the caller whose compare-and-set sets the flag unsubscribes the held
            // subscription, so it runs once.
            if (a.compareAndSet(current, current.a())) {
                current.b.b();
                return;
            }
        }
    }

    /**
     * Returns true if this subscription is unsubscribed and false otherwise.
     * 
     * @return is this subscription unsubscribed?
     */
    @Override
    public boolean a() {
        return a.get().a;
    }

    /**
     * Immediately unsubscribes from the current enclosed subscription and replaces it with the given
     * one.
     * 
     * If this subscription is already unsubscribed, the set Subscription is unsubscribed immediately.
     * 
     * @param s the Subscription to replace the current with
     */
    public void a(t s) {
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        for (;;) {
            g current = a.get();
            // Once unsubscribed, the new subscription is unsubscribed instead of stored.
            if (current.a) {
                s.b();
                return;
            }
            if (a.compareAndSet(current, current.a(s))) {
                // The previous subscription is unsubscribed only after the swap succeeds. A failed
                // retry never unsubscribes one that is still held.
                current.b.b();
                return;
            }
        }
    }
}
