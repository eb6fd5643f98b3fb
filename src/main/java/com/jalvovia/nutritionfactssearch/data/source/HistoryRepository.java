package com.jalvovia.nutritionfactssearch.data.source;

import android.content.Context;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.ArrayList;
import java.util.List;

/**
 * History is rows with is_history_flag = 1, newest first.
 */
public class HistoryRepository {

    private FoodStore store;

    public HistoryRepository(Context context) {
        store = new FoodStore(context);
    }
    
    public c.a_2<List<Food>> getHistory() {
        c.a_2<List<Food>> observable = store.queryFlagged(SearchFlag.HISTORY);
        observable = observable.b(c.g.j.a());
        observable = observable.a(c.a.b.a_2.a());
        return observable;
    }

    public c.a_2<Boolean> addToHistory(Food food) {
        List<Food> foods = new ArrayList<>();
        foods.add(food);
        return addAllToHistory(foods);
    }

    public c.a_2<Boolean> addAllToHistory(List<Food> foodSet) {
        // Writes 0, the same value clearHistory uses, and inserts nothing for foods that have no
        // row.
        return store.setFlagForAll(foodSet, SearchFlag.HISTORY, 0);
    }

    public c.a_2<Boolean> clearHistory() {
        // Sets the history flag to 0 on every row.
        return store.setFlag(SearchFlag.HISTORY, 0);
    }
}
