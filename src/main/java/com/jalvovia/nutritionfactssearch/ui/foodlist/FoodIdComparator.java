package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.Comparator;

/**
 * Orders foods by descending change time, for example 200 before 100; equal times compare as 0.
 */
class FoodIdComparator implements Comparator<Food> {

    final HistoryFragment owner;

    FoodIdComparator(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Food history, Food t1) {
        final Long times =  history.getChangeTime();
        final Long times2 = t1.getChangeTime();
        // Unboxes both values, so a null change time throws a NullPointerException.
        return times2 < times ? -1 : times2 > times ? 1 : 0;
    }
}
