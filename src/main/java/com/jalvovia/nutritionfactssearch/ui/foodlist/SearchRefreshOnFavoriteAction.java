package com.jalvovia.nutritionfactssearch.ui.foodlist;

/**
 * Reruns the search after the saved results are cleared.
 */
class SearchRefreshOnFavoriteAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;

    SearchRefreshOnFavoriteAction(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.performSearch();
    }
}
