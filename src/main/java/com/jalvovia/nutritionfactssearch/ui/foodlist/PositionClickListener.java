package com.jalvovia.nutritionfactssearch.ui.foodlist;

/**
 * Click callbacks keyed by adapter position.
 */
public interface PositionClickListener {
    void onItemClicked(int position);
    void onItemLongClicked(int position);
}
