/*
 * Turns a single tap detected on a search panel into onPanelTapped on the panel's listener, when
 * one is set.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SearchPanelHolder panel;

    TapGestureListener(SearchPanelHolder panel) {
        this.panel = panel;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if(panel.panelListener != null) {
            panel.panelListener.onPanelTapped();
        }
        // Returns false, so the tap is reported as not consumed.
        return false;
    }
}
