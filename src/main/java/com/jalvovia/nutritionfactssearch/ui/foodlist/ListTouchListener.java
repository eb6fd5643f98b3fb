package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds touches on the nested nutrient list to the shared gesture detector.
 */
class ListTouchListener implements View.OnTouchListener {
    final SearchPanelHolder panel;

    ListTouchListener(SearchPanelHolder panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Delegate touch events to the gesture detector to respond to taps
        panel.gestureDetector.a(motionEvent);
        // Returns false so the nested list keeps scrolling normally.
        return false;
    }
}
