// Stand-in for RxJava 1's Observable (minified as c.a_2): a cold source that runs its
// OnSubscribe for each subscriber. Schedulers are plain Executors (c.g.j for background work,
// c.a.b.a_2 for the main thread). A subscriber is unsubscribed once it has completed or failed.
package c;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ExecutorService;

public class a_2<T> {
    final e_2<T> onSubscribe;

    protected a_2(e_2<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    /** Creates an observable from its OnSubscribe. */
    public static <T> a_2<T> a(e_2<T> onSubscribe) {
        return new a_2<>(onSubscribe);
    }

    /** Subscribes on the given scheduler: the source runs there. */
    public final a_2<T> b(Executor scheduler) {
        // Unsubscribing cancels queued work only for an ExecutorService; on a plain Executor the
        // task still runs, unlike RxJava.
        return new a_2<>(child -> {
            Runnable task = () -> {
                if (!child.a()) {
                    try {
                        onSubscribe.call(child);
                    } catch (RuntimeException e) {
                        child.a(e);
                    }
                }
            };
            if (scheduler instanceof ExecutorService) {
                Future<?> future = ((ExecutorService) scheduler).submit(task);
                child.add(c.h.h.a(() -> future.cancel(false)));
            } else {
                scheduler.execute(task);
            }
        });
    }

    /** Observes on the given scheduler: every event is handed to it. */
    public final a_2<T> a(Executor scheduler) {
        return new a_2<>(child -> onSubscribe.call(new s<T>(child) {
            @Override
            public void a(T value) {
                // Each event is a separate task, so a pool of several threads may deliver values
                // out of order, unlike RxJava's observeOn, which keeps their order.
                scheduler.execute(() -> {
                    if (!child.a()) {
                        child.a(value);
                    }
                });
            }

            @Override
            public void a(Throwable error) {
                scheduler.execute(() -> {
                    if (!child.a()) {
                        child.a(error);
                    }
                });
            }

            @Override
            public void b_() {
                scheduler.execute(() -> {
                    if (!child.a()) {
                        child.b_();
                    }
                });
            }
        }));
    }

    /** Maps each value; an exception in the function goes to the subscriber as an error. */
    public final <R> a_2<R> b(c.c.d_2<? super T, ? extends R> function) {
        return new a_2<>(child -> onSubscribe.call(new s<T>(child) {
            @Override
            public void a(T value) {
                R mapped;
                try {
                    mapped = function.call(value);
                } catch (RuntimeException e) {
                    child.a(e);
                    return;
                }
                child.a(mapped);
            }

            @Override
            public void a(Throwable error) {
                child.a(error);
            }

            @Override
            public void b_() {
                child.b_();
            }
        }));
    }

    /** Subscribes with an action for the values; an error with no handler is thrown. */
    public final t a(c.c.b_2<? super T> onNext) {
        return b(new s<T>() {
            @Override
            public void a(T value) {
                onNext.call(value);
            }

            @Override
            public void a(Throwable error) {
                throw new RuntimeException("error with no handler", error);
            }

            @Override
            public void b_() {
            }
        });
    }

    /** Subscribes; returns the subscription that cancels it. */
    public final t b(s<? super T> subscriber) {
        s<T> safe = new s<T>(subscriber) {
            @Override
            public void a(T value) {
                if (!subscriber.a()) {
                    subscriber.a(value);
                }
            }

            @Override
            public void a(Throwable error) {
                if (!subscriber.a()) {
                    try {
                        subscriber.a(error);
                    } finally {
                        subscriber.b();
                    }
                }
            }

            @Override
            public void b_() {
                if (!subscriber.a()) {
                    try {
                        subscriber.b_();
                    } finally {
                        subscriber.b();
                    }
                }
            }
        };
        try {
            onSubscribe.call(safe);
        } catch (RuntimeException e) {
            safe.a(e);
        }
        return subscriber;
    }
}
