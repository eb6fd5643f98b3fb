/*
 * Passes a loaded history list to the owning HistoryFragment's showFoods, which updates the rows
 * and the empty message.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class HistoryLoadAction implements c.c.b_2<List<Food>> {

    final HistoryFragment owner;

    HistoryLoadAction(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<Food> foods) {
        owner.showFoods(foods);
    }
}
