// Stand-in for RxAndroid's AndroidSchedulers.mainThread() (minified as c.a.b.a_2): runs work on
// the main looper.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
