// Stand-in for RxJava 1's Subscription (minified as c.t); no registry serves these names.
package c;

public interface t {
    /** Whether this subscription is unsubscribed. */
    boolean a();

    /** Unsubscribes. */
    void b();
}
