// Stand-in for the support library's RecyclerView.ViewHolder (minified as ex).
package android.support.v7.widget;

import android.view.View;

public class ex {
    public final View a;
    int position = -1;
    int viewType;

    public ex(View itemView) {
        this.a = itemView;
    }

    /** The holder's adapter position now, or -1 when it shows no row. */
    public final int e() {
        return position;
    }
}
