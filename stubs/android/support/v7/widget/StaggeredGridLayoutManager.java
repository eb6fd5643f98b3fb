// Stand-in for the support library's StaggeredGridLayoutManager: rows in spanCount columns.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends eh {
    public static final int VERTICAL = 1;
    private final int spanCount;

    /**
     * The orientation argument is ignored here, while the support class also lays rows out
     * horizontally.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToRow(position);
        }
    }
}
