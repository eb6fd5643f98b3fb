/*
 * Receives the Food of a tapped row together with a View taken from that row.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.View;

import com.jalvovia.nutritionfactssearch.data.model.Food;

public interface FoodRowClickListener {
    void onFoodClicked(Food food, View view);
}
