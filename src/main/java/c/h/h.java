package c.h;

import c.t;

/**
 * Collection of utility methods for creating Subscriptions.
 */
public final class h {

    /**
     * j has no state, so this one instance serves every caller of b().
     */
    private static final j a = new j();

    /**
     * Returns a new subscription that does nothing when unsubscribed.
     * 
     * @return a new subscription without an action
     */
    public static t a() {
        // Returns a fresh instance on each call, since each one tracks its own unsubscribed state.
        return a_2.c();
    }

    /**
     * Returns a subscription that invokes the action when it is unsubscribed.
     *
     * @param unsubscribeN
     *          the action to invoke at unsubscription
     * @return the bundled Subscription
     */
    public static t a(c.c.a_2 unsubscribeN)
    {
        return a_2.a(unsubscribeN);
    }

    /**
     * Returns a no-operation subscription that always returns {@code true} for {@code a()}.
     * @return a no-operation subscription that always returns {@code true} for {@code a()}
     */
    public static t b() {
        return a;
    }

}
