// Stand-in for android-autofittextview's AutofitTextView, a layout class only: a plain TextView.
package me.grantland.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Never shrinks text to fit, unlike the library's AutofitTextView.
 */
public class AutofitTextView extends TextView {
    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
