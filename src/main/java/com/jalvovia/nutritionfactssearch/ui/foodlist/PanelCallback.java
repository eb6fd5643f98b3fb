/*
 * Receives taps on a panel's favorite icon and single taps on the panel itself.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

public interface PanelCallback {
    void onToggleClicked();
    void onPanelTapped();
}
