/*
 * Reads and clears the history flag in the shared search table through a FoodStore. Removal clears
 * the flag rather than deleting rows, so favorite and saved-results flags on the same row are
 * kept.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.Context;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.ArrayList;
import java.util.List;

public class HistoryRepository {

    private FoodStore store;

    public HistoryRepository(Context context) {
        store = new FoodStore(context);
    }
    
    public c.a_2<List<Food>> getHistory() {
        return store.queryFlagged(SearchFlag.HISTORY).b(c.g.j.a()).a(c.a.b.a_2.a());
    }

    public c.a_2<Boolean> removeFromHistory(Food food) {
        List<Food> foods = new ArrayList<>();
        foods.add(food);
        return removeAllFromHistory(foods);
    }

    public c.a_2<Boolean> removeAllFromHistory(List<Food> foodSet) {
        // Inserts nothing for foods that have no row.
        return store.setFlagForAll(foodSet, SearchFlag.HISTORY, 0);
    }

    public c.a_2<Boolean> clearHistory() {
        // Clears history on every row at once.
        return store.setFlag(SearchFlag.HISTORY, 0);
    }
}
