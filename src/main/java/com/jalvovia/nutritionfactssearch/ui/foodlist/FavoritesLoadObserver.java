/*
 * Takes the food list emitted by the repository's getFavorites stream and hands that same list to
 * the fragment's showFoods, unfiltered.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

/* package-private */ class FavoritesLoadObserver implements c.c.b_2<List<Food>> {
    final FavoritesFragment fragment;

    FavoritesLoadObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public void onFavoritesLoaded(List<Food> payload) {
        fragment.showFoods(payload);
    }

    @Override
    public void call(List<Food> payload) {
        onFavoritesLoaded(payload);
    }
}
