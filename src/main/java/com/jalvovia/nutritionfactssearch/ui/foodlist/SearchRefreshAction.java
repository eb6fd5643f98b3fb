/*
 * Ignores the Boolean it receives and reruns the owning FoodSearchFragment's search once a saved
 * result is removed.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class SearchRefreshAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;

    SearchRefreshAction(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.performSearch();
    }
}
