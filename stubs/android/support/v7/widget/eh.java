// Stand-in for the support library's RecyclerView.LayoutManager (minified as eh): says in how
// many columns the list lays its rows out.
package android.support.v7.widget;

public abstract class eh {
    RecyclerView recyclerView;

    int spanCount() {
        return 1;
    }
}
