/*
 * Immutable unsubscribed flag and subscription; both a methods return changed copies.
 */
package c.h;

import c.t;

final class g {
    final boolean a;
    final t b;

    g(boolean a, t b) {
        this.a = a;
        this.b = b;
    }

    g a() {
        return new g(true, b);
    }

    g a(t s) {
        return new g(a, s);
    }
}
