/*
 * Handles a clear tap by removing the food from the fragment's adapter first, so the row goes at
 * once, then lets the fragment act on it.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

class FoodSelectionForwarder implements FoodClickListener {
    final BaseFoodListFragment fragment;

    FoodSelectionForwarder(BaseFoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFoodSelected(Food selectedFood) {
        fragment.adapter.removeFood(selectedFood);
        fragment.onFoodSelected(selectedFood);
    }
}
