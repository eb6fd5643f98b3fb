// Stand-in for the support library's RecyclerView.OnScrollListener (minified as em).
package android.support.v7.widget;

public class em {
    /** Called on each scroll with the distance moved. */
    public void a(RecyclerView recyclerView, int dx, int dy) {
    }
}
