/*
 * Ignores its Boolean and reruns the owning FoodSearchFragment's search after the saved results
 * are cleared.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class SearchRefreshOnClearAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;

    SearchRefreshOnClearAction(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.performSearch();
    }
}
