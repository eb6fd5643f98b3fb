/*
 * Subscription that always reports unsubscribed and whose b() does nothing.
 */
package c.h;

import c.t;

final class j implements t {

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public void b() {
    }
}
