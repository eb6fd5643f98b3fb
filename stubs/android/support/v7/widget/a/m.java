// Stand-in for the support library's ItemTouchHelper.SimpleCallback (minified as
// android.support.v7.widget.a.m). Directions: 4 left, 8 right.
package android.support.v7.widget.a;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;

public abstract class m {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    final int dragDirs;
    final int swipeDirs;

    public m(int dragDirs, int swipeDirs) {
        this.dragDirs = dragDirs;
        this.swipeDirs = swipeDirs;
    }

    /** A row dragged onto another; true if it moved. */
    public abstract boolean b(RecyclerView recyclerView, ex viewHolder, ex target);

    /** A row swiped away in the direction. */
    public abstract void a(ex viewHolder, int direction);
}
