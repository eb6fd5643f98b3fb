/*
 * Receives clear-button taps and whole-row taps on a food row, each with the holder's position
 * value.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

public interface PositionClickListener {
    void onClearClicked(int position);
    void onItemClicked(int position);
}
