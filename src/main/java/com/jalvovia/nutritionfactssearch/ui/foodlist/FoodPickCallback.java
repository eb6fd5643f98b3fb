/*
 * Receives a picked Food, either alone or with the SearchPanelHolder it was picked in.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

public interface FoodPickCallback {
    void onFoodPicked(Food selectedFood);
    void onFoodPickedInPanel(Food food, SearchPanelHolder panel);
}
