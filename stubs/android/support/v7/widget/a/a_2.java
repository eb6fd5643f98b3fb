// Stand-in for the support library's ItemTouchHelper (minified as android.support.v7.widget.a.a_2):
// a horizontal swipe across a row, in a direction the callback allows, swipes that row away.
package android.support.v7.widget.a;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Unlike the support library's ItemTouchHelper, this one never drags rows and never calls the
 * callback's move method. It reports a swipe only at finger-up, with no animation.
 */
public class a_2 {
    private final m callback;
    private ex touched;
    private float downX;
    private float downY;

    public a_2(m callback) {
        this.callback = callback;
    }

    /** Attaches to the list. */
    public void a(RecyclerView recyclerView) {
        recyclerView.setTouchHook((view, event) -> {
            onTouch(recyclerView, event);
            return false;
        });
    }

    private void onTouch(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touched = recyclerView.holderAt(downX, downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int threshold = Math.max(
                        ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop() * 2,
                        recyclerView.getWidth() / 4);
                if (touched != null && touched.e() >= 0 && Math.abs(dx) > threshold
                        && Math.abs(dx) > 2 * Math.abs(dy)) {
                    int direction = dx < 0 ? m.LEFT : m.RIGHT;
                    if ((callback.swipeDirs & direction) != 0) {
                        callback.a(touched, direction);
                    }
                }
                touched = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                break;
            default:
        }
    }
}
