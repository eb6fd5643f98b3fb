/*
 * Ignores its Boolean and reruns the owning FoodSearchFragment's search after a food is added to
 * favourites.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class SearchRefreshOnFavoriteAddedAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;

    SearchRefreshOnFavoriteAddedAction(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.performSearch();
    }
}
