/*
 * Reads the fragment's headerName height once, on the first global layout, then removes itself so
 * later layouts do not overwrite headerHeight.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.os.Build;
import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FoodReportFragment fragment;

    HeaderLayoutListener(FoodReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Measure the header height once
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            fragment.headerName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            fragment.headerName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        fragment.headerHeight = fragment.headerName.getHeight();
    }
}
