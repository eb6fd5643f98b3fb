/*
 * Shows the stored favorite foods, sorted by name, on top of BaseFoodListFragment, with a star
 * icon and message for the empty state. The repository is created in l(), which then loads the
 * list right away. Clearing and removing go through the repository, and their observers call
 * loadFavorites again. Loaded lists reach the screen through FavoritesLoadObserver and showFoods.
 * Every repository request is stored in the one subscription field, so a new request replaces the
 * previous one.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.source.FavoritesRepository;

import java.util.Comparator;

public class FavoritesFragment extends BaseFoodListFragment {
    private FavoritesRepository repository;
    /**
     * Only one request is held at a time: each method calls b() on the previous one when its a()
     * returns false, then stores the new one.
     */
    private c.t subscription;

    @Override
    void clearItems() {
        if (this.subscription != null && !this.subscription.a()) {
            this.subscription.b();
        }
        // The list is not emptied here; RepositoryChangeObserver reloads favorites once the clear
        // stream emits.
        this.subscription = repository.clearFavoriteFlags().a(new RepositoryChangeObserver(this));
    }

    @Override
    protected Comparator<Food> createComparator() {
        return new NameComparator(this);
    }

    @Override
    protected int getEmptyMessageRes() {
        return R.string.empty_favorite_message;
    }

    @Override
    protected int getEmptyMessageHighlightRes() {
        return R.string.empty_favorite_message_highlight;
    }

    @Override
    protected int getEmptyIconRes() {
        return R.drawable.ic_star_border_black_48dp;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_favorite;
    }

    @Override
    public String getTitle() {
        return "Favorites";
    }

    @Override
    public boolean isSearchable() {
        // Search is turned off for this screen.
        return false;
    }

    public void loadFavorites() {
        if (this.subscription != null && !this.subscription.a()) {
            this.subscription.b();
        }
        // FavoritesLoadObserver passes the emitted list straight to showFoods.
        this.subscription = repository.getFavorites().a(new FavoritesLoadObserver(this));
    }

    @Override
    void onFoodSelected(Food selectedFood) {
        if (this.subscription != null && !this.subscription.a()) {
            this.subscription.b();
        }
        // FavoriteToggleObserver reloads the list after removal, so the list shown comes from the
        // repository again.
        this.subscription = repository.removeFavorite(selectedFood).a(new FavoriteToggleObserver(this));
    }

    @Override
    public void l() {
        super.l();
        // repository is null until this line, so clearItems, loadFavorites and onFoodSelected need
        // l() to have run first.
        this.repository = new FavoritesRepository(this.d());
        this.loadFavorites();
    }

    @Override
    public void r() {
        super.r();
        // Same a()/b() check as the request methods, but no new request is stored afterwards.
        if (this.subscription != null && !this.subscription.a()) {
            this.subscription.b();
        }
    }
}
