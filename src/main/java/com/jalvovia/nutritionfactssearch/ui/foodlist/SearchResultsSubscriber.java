/*
 * Receives the saved-results load for FoodSearchFragment. A list is stored as currentFoods and
 * given to the adapter, and every callback, the Throwable one included, calls notifyPanelHidden.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class SearchResultsSubscriber extends c.s<List<Food>> {
    final FoodSearchFragment owner;

    SearchResultsSubscriber(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Throwable e) {
        owner.notifyPanelHidden();
    }

    @Override
    public void a(List<Food> result) {
        owner.currentFoods = result;
        owner.adapter.setFoods(result);
        owner.notifyPanelHidden();
    }

    @Override
    public void b_() {
        owner.notifyPanelHidden();
    }
}
