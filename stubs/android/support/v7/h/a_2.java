// Stand-in for the support library's SortedList (minified as android.support.v7.h.a_2): keeps its
// items in the callback's compare order and reports each insert, removal, move and change to the
// callback; inside a batch the reports wait until the batch ends.
package android.support.v7.h;

import java.util.ArrayList;
import java.util.List;

public class a_2<T> {
    private final List<T> items = new ArrayList<>();
    private final c_2<T> callback;
    private List<Runnable> batch;

    public a_2(Class<T> type, c_2<T> callback) {
        this.callback = callback;
    }

    /** Size. */
    public int a() {
        return items.size();
    }

    /** Item at the index. */
    public T a(int index) {
        return items.get(index);
    }

    /** Adds the item, or replaces the same item already held; returns its index. */
    public int a(T item) {
        int existing = c(item);
        if (existing >= 0) {
            return replace(existing, item, false);
        }
        int index = insertionIndex(item);
        items.add(index, item);
        report(() -> callback.a(index, 1));
        return index;
    }

    /**
     * Replaces the item at the index, moving it to where the new item sorts. Passing the item
     * already there counts as a change, since it may have been changed in place.
     */
    public void a(int index, T item) {
        replace(index, item, true);
    }

    /** Removes the item; true if it was held. */
    public boolean b(T item) {
        int index = c(item);
        if (index < 0) {
            return false;
        }
        items.remove(index);
        report(() -> callback.b(index, 1));
        return true;
    }

    /** Index of the item, or -1. */
    public int c(T item) {
        // Scans all items, whereas the library searches only where the item sorts and so misses an
        // item whose sort key changed.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item || callback.b(items.get(i), item)) {
                return i;
            }
        }
        return -1;
    }

    /** Begins a batch. */
    public void b() {
        if (batch == null) {
            batch = new ArrayList<>();
        }
    }

    /** Ends the batch and reports what it changed. */
    public void c() {
        List<Runnable> pending = batch;
        batch = null;
        if (pending != null) {
            for (Runnable report : pending) {
                report.run();
            }
        }
    }

    /** Removes every item. */
    public void d() {
        int count = items.size();
        if (count == 0) {
            return;
        }
        items.clear();
        report(() -> callback.b(0, count));
    }

    private int replace(int index, T item, boolean sameInstanceChanged) {
        T old = items.remove(index);
        boolean changed = (sameInstanceChanged && old == item) || !callback.a(old, item);
        int target = insertionIndex(item);
        items.add(target, item);
        // The move is reported before the change here, whereas the library reports the change
        // first, at the old index.
        if (target != index) {
            report(() -> callback.c(index, target));
        }
        if (changed) {
            report(() -> callback.d(target, 1));
        }
        return target;
    }

    private int insertionIndex(T item) {
        int index = 0;
        while (index < items.size() && callback.compare(items.get(index), item) <= 0) {
            index++;
        }
        return index;
    }

    private void report(Runnable change) {
        if (batch != null) {
            batch.add(change);
        } else {
            change.run();
        }
    }
}
