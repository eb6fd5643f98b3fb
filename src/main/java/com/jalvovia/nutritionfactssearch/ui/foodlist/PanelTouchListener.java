package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds touches on the panel row to the shared gesture detector.
 */
class PanelTouchListener implements View.OnTouchListener {
    final SearchPanelHolder panel;

    PanelTouchListener(SearchPanelHolder panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Delegate touch events to the gesture detector to respond to taps
        panel.gestureDetector.a(motionEvent);
        // Returns false so the row still handles its own clicks and scrolling.
        return false;
    }
}
