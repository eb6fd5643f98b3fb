/*
 * Told by ScrollingFragment when a panel is shown or hidden; the attached context fills this role.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

public interface PanelScrollCallback {
    void onPanelShown();
    void onPanelHidden();
}
