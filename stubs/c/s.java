// Stand-in for RxJava 1's Subscriber (minified as c.s). Its subscriptions are held in the
// project's c.h.c_2 group; a subscriber made for an operator shares its child's group, so one
// unsubscribe reaches the whole chain.
package c;

public abstract class s<T> implements t {
    final c.h.c_2 subscriptions;

    protected s() {
        this.subscriptions = new c.h.c_2();
    }

    protected s(s<?> child) {
        this.subscriptions = child.subscriptions;
    }

    /** Next value. */
    public abstract void a(T value);

    /** Error. */
    public abstract void a(Throwable error);

    /** Completed. */
    public abstract void b_();

    @Override
    public final boolean a() {
        return subscriptions.a();
    }

    @Override
    public final void b() {
        subscriptions.b();
    }

    final void add(t resource) {
        subscriptions.a(resource);
    }
}
