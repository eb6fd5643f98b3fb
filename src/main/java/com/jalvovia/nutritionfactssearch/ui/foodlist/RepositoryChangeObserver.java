package com.jalvovia.nutritionfactssearch.ui.foodlist;

/* package-private */ class RepositoryChangeObserver implements c.c.b_2 {
    /**
     * Reloads the list after the favorite flags are cleared.
     */
    final FavoritesFragment fragment;

    RepositoryChangeObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public void onRepositoryChanged(Boolean payload) {
        fragment.loadFavorites();
    }

    @Override
    public void call(Object payload) {
        onRepositoryChanged((Boolean) payload);
    }
}
