// Stand-in for the support library's AppBarLayout, a layout class only: it lays out as the host's LinearLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends android.widget.LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        // Orientation keeps LinearLayout's horizontal default here, whereas the library's
        // AppBarLayout sets vertical.
        super(context, attrs);
    }
}
