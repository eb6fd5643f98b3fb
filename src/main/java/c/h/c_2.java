package c.h;

import c.t;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed together.
 */
public final class c_2 implements t {
    /**
     * Created on the first add and set to null on unsubscribe. Guarded by this.
     */
    private Set<t> a;
    private volatile boolean b;

    /**
     * Adds a subscription to this group.
     *
     * @param s
     *            a subscription.
     */
    public void a(final t s) {

        // Subscriptions that are already unsubscribed are never stored.
        if (s.a()) {
            return;
        }
        // The flag is checked again under the lock because b() may run between the unlocked read
        // and taking the lock. If it has, the argument is unsubscribed below instead of stored.
        if (!b) {
            synchronized (this) {
                if (!b) {
                    if (a == null) {
                        a = new HashSet<t>(4);
                    }
                    a.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock
        // while executing this
        s.b();
    }

    /**
     * Removes the subscription from this group if this group contains it. If it is removed, its
     * {@code b()} method is called.
     *
     * @param s
     *            the subscription to remove.
     */
    public void b(final t s) {

        if (b) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (b || a == null) {
                return;
            }
            // Only a member actually found in the set is unsubscribed. An unknown or already
            // removed one is left alone.
            unsubscribe = a.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it
            s.b();
        }
    }

    /**
     * Returns true if this composite is unsubscribed.
     *
     * @return {@code true} if this composite is unsubscribed; {@code false}, otherwise.
     */
    @Override
    public boolean a() {
        return b;
    }

    @Override
    public void b() {
        if (b) {
            return;
        }
        Set<t> subscriptions;
        synchronized (this) {
            if (b) {
                return;
            }
            // The flag is set and the set detached under one lock, so a later add unsubscribes its
            // argument instead of storing it.
            b = true;
            subscriptions = this.a;
            this.a = null;
        }
        // we will only get here once
        a(subscriptions);
    }

    private static void a(Collection<t> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        // Errors are collected so one throwing member does not stop the rest. The list stays null
        // when none throw.
        for (t s : subscriptions) {
            try {
                s.b();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        c.b.g.a(es);
    }

}
