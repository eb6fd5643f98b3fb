/*
 * Handles the Boolean emitted after favorite flags are cleared by making the fragment reload
 * favorites; the value is never read.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

/* package-private */ class RepositoryChangeObserver implements c.c.b_2<Boolean> {
    final FavoritesFragment fragment;

    RepositoryChangeObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public void onRepositoryChanged(Boolean payload) {
        fragment.loadFavorites();
    }

    @Override
    public void call(Boolean payload) {
        onRepositoryChanged(payload);
    }
}
