// Stand-in for the data binding adapter ImageViewBindingAdapter (minified as android.a.a.a_2).
package android.a.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class a_2 {
    public static void a(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
