/*
 * Handles the Boolean emitted by the repository's removeFavorite stream by making the fragment
 * reload its whole favorites list.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

/* package-private */class FavoriteToggleObserver implements c.c.b_2<Boolean> {
    final FavoritesFragment fragment;

    FavoriteToggleObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The payload is never read, so a false or null value still triggers the reload.
     */
    public void onFavoriteToggled(Boolean payload) {
        this.fragment.loadFavorites();
    }

    @Override
    public void call(Boolean payload) {
        onFavoriteToggled(payload);
    }
}
