/*
 * Sorts foods by change time with the largest first, using Long.compare with the arguments
 * swapped, which avoids the overflow that subtracting two longs could cause.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.Comparator;

class ChangeTimeComparator implements Comparator<Food> {

    final HistoryFragment owner;

    ChangeTimeComparator(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Food first, Food second) {
        // Newest change first.
        return Long.compare(second.getChangeTime(), first.getChangeTime());
    }
}
