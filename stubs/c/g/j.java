// Stand-in for RxJava 1's Schedulers.io() (minified as c.g.j): a pool of background threads.
package c.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class j {
    private static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "rx-io");
        thread.setDaemon(true);
        return thread;
    });

    private j() {
    }

    public static ExecutorService a() {
        return IO;
    }
}
