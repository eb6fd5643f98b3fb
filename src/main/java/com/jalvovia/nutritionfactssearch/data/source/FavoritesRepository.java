/*
 * Manages the favorite flag on rows of the shared search table through a FoodStore. Single-food
 * methods wrap the food in a list and reuse the list versions.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.Context;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoritesRepository {

    private FoodStore store;

    public FavoritesRepository(Context c) {
        store = new FoodStore(c);
    }

    public c.a_2<List<Food>> getFavorites() {
        return store.queryFlagged(SearchFlag.FAVORITE).b(c.g.j.a()).a(c.a.b.a_2.a());
    }

    public c.a_2<Boolean> addFavorite(Food food) {
        return addFavorites(Arrays.asList(food));
    }

    public c.a_2<Boolean> addFavorites(List<Food> foods) {
        // Only the favorite field is set. History and saved-results stay at -1, so SaveFoodsAction
        // leaves those columns of an existing row untouched.
        return store.saveFoods(foods, new FlagsBuilder().setFavorite(true).build());
    }

    public c.a_2<Boolean> clearFavoriteFlags() {
        // Clears the flag on every row of the table.
        return store.setFlag(SearchFlag.FAVORITE, 0);
    }

    public c.a_2<Boolean> removeFavorite(Food food) {
        List<Food> list = new ArrayList<>();
        list.add(food);
        return removeFavorites(list);
    }

    public c.a_2<Boolean> removeFavorites(List<Food> favorites) {
        return store.setFlagForAll(favorites, SearchFlag.FAVORITE, 0);
    }
}
