package c.h;

import c.t;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscription which can be set to a Subscription and unsubscribes the given one immediately
 * when set if this subscription is already unsubscribed.
 */
public final class d_2 implements t {

    /**
     * The flag and the current subscription live in one immutable e and are swapped together by
     * compare-and-set.
     */
    final AtomicReference<e> a;

    public d_2() {
        a = new AtomicReference<e>(
                new e(false, h.a()));
    }

    /**
     * Replaces the current subscription without unsubscribing it, or unsubscribes the given one
     * immediately if we're unsubscribed.
     */
    public void a(t subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Retries until the compare-and-set wins. The replaced subscription is not unsubscribed.
        for (;;) {
            e current = a.get();
            // Once unsubscribed, the incoming subscription is unsubscribed instead of held.
            if (current.a) {
                subscription.b();
                return;
            }
            if (a.compareAndSet(current, current.a(subscription))) {
                return;
            }
        }
    }

    /**
     * Returns true if this subscription has been unsubscribed.
     * 
     * @return {@code true} if this subscription has been unsubscribed
     */
    @Override
    public boolean a() {
        return a.get().a;
    }

    /**
     * Immediately unsubscribes from the current Subscription and puts this subscription into the
     * unsubscribed state; does nothing if it is already unsubscribed.
     */
    @Override
    public void b() {
        for (;;) {
            e current = a.get();
            if (current.a) {
                return;
            }
            // Only the caller whose compare-and-set sets the flag unsubscribes the held
            // subscription, so that happens once.
            if (a.compareAndSet(current, current.a())) {
                current.b.b();
                return;
            }
        }
    }
}
