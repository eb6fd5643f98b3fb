/*
 * Manages the saved-results flag in the shared search table through a FoodStore. Reading saved
 * results also runs the list through DetailsFetcher to load each food's nutrients, so load
 * failures show up as per-food error codes.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.Context;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SavedResultsRepository {

    /**
     * Package-private so DetailsFetcher can pass this FoodStore to Food.loadNutrients.
     */
    FoodStore store;

    public SavedResultsRepository(Context context) {
        store = new FoodStore(context);
    }

    public c.a_2<Boolean> clearSavedResults() {
        return store.setFlag(SearchFlag.SAVED_RESULTS, 0);
    }

    public c.a_2<List<Food>> getSavedResults(final Context context) {
        return store.queryFlagged(SearchFlag.SAVED_RESULTS)
                .b(new DetailsFetcher(this, context))
                .b(c.g.j.a())
                .a(c.a.b.a_2.a());
    }

    public c.a_2<Boolean> addSavedResult(Food food) {
        return addSavedResults(Arrays.asList(food));
    }

    public c.a_2<Boolean> addSavedResults(List<Food> foods) {
        // Only the saved-results field is set, so favorite and history columns of existing rows
        // are left as they are.
        return store.saveFoods(foods, new FlagsBuilder().setSavedResults(true).build());
    }

    public c.a_2<Boolean> removeSavedResult(Food result) {
        List<Food> foodList = new ArrayList<>();
        foodList.add(result);
        return removeSavedResults(foodList);
    }

    public c.a_2<Boolean> removeSavedResults(List<Food> results) {
        return store.setFlagForAll(results, SearchFlag.SAVED_RESULTS, 0);
    }
}
