package com.jalvovia.nutritionfactssearch.ui.foodlist;

/**
 * Reruns the search once a favourite has been removed.
 */
class SearchRefreshOnSaveAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;

    SearchRefreshOnSaveAction(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.performSearch();
    }
}
