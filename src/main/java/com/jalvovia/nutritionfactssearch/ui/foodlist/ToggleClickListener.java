/*
 * Forwards a click on the panel's favorite icon to onToggleClicked; with no panel listener set,
 * the click does nothing.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final SearchPanelHolder panel;

    ToggleClickListener(SearchPanelHolder panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.panelListener != null) {
            panel.panelListener.onToggleClicked();
        }
    }
}
