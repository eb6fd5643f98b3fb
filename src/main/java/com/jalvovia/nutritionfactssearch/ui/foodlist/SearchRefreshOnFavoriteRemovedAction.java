/*
 * Ignores its Boolean and reruns the owning FoodSearchFragment's search after a food is removed
 * from favourites.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class SearchRefreshOnFavoriteRemovedAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;

    SearchRefreshOnFavoriteRemovedAction(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.performSearch();
    }
}
