// Stand-in for the support library's ViewCompat (minified as android.support.v4.h.bz).
package android.support.v4.h;

import android.content.res.ColorStateList;
import android.view.View;

public class bz {
    /** Sets the background tint. */
    public static void a(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
