package com.jalvovia.nutritionfactssearch.ui.util.widget;

import android.content.res.Resources;

/**
 * Converts sizes using the system's display metrics.
 */
public class DensityUtil {

    /** Pixels for the given density-independent pixels on this screen. */
    public static int dpToPx(int dp) {
        // Rounded to the nearest pixel: 16 dp at density 2.625 gives 42 px, and 1 dp at 1.5 gives
        // 2.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
