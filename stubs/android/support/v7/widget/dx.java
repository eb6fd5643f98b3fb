// Stand-in for the support library's RecyclerView.Adapter (minified as dx). Every change
// notification tells the list showing this adapter to update its rows.
package android.support.v7.widget;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class dx<VH extends ex> {
    private final List<RecyclerView> observers = new ArrayList<>();

    /** Item count. */
    public abstract int a();

    /** Creates a holder for the view type. */
    public abstract VH b(ViewGroup parent, int viewType);

    /** Binds the holder to the position. */
    public abstract void a(VH holder, int position);

    /** View type of the position. */
    public int b(int position) {
        return 0;
    }

    /** All changed. */
    public final void e() {
        dispatch();
    }

    /** Changed range. */
    public final void a(int positionStart, int itemCount) {
        dispatch();
    }

    /** Moved. */
    public final void b(int fromPosition, int toPosition) {
        dispatch();
    }

    /** Inserted range. */
    public final void c(int positionStart, int itemCount) {
        dispatch();
    }

    /** Removed range. */
    public final void d(int positionStart, int itemCount) {
        dispatch();
    }

    void register(RecyclerView view) {
        observers.add(view);
    }

    void unregister(RecyclerView view) {
        observers.remove(view);
    }

    /**
     * Positions and ranges are ignored here: every notification rebuilds the whole list.
     */
    private void dispatch() {
        for (RecyclerView view : new ArrayList<>(observers)) {
            view.requestRows();
        }
    }
}
