/*
 * Receives the Food whose clear button was tapped in a food list row.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

public interface FoodClickListener {
    void onFoodSelected(Food selectedFood);
}
