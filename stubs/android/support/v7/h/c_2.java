// Stand-in for the support library's SortedList.Callback (minified as android.support.v7.h.c_2):
// the order, the identity and contents checks, and where the list's changes are reported.
package android.support.v7.h;

import java.util.Comparator;

public abstract class c_2<T> implements Comparator<T> {
    /** Same contents. */
    public abstract boolean a(T oldItem, T newItem);

    /** Same item. */
    public abstract boolean b(T item1, T item2);

    /** Inserted. */
    public abstract void a(int position, int count);

    /** Removed. */
    public abstract void b(int position, int count);

    /** Moved. */
    public abstract void c(int fromPosition, int toPosition);

    /** Changed. */
    public abstract void d(int position, int count);
}
