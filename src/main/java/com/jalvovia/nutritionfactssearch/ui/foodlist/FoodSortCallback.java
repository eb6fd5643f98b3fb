/*
 * Tells sortedFoods how to order and match foods, and passes its change events on to the adapter.
 * Order comes from adapter.comparator. Two foods are the same item when their getNdbNo values are
 * equal. They have the same contents when the favorite flag, change time and nutrient count all
 * match.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

/* package-private */ class FoodSortCallback extends android.support.v7.h.c_2<Food> {
    final FoodAdapter adapter;

    FoodSortCallback(FoodAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareItems(Food first, Food second) {
        // adapter.comparator is read on every call, so replacing it affects only later
        // comparisons.
        return adapter.comparator.compare(first, second);
    }

    @Override
    public void a(int from, int to) {
        adapter.c(from, to);
    }

    @Override
    public boolean a(Food oldItem, Food newItem) {
        return areContentsSame(oldItem, newItem);
    }

    @Override
    public void b(int position, int count) {
        adapter.d(position, count);
    }

    public boolean areContentsSame(Food oldItem, Food newItem) {
        // Example: same number and favorite flag but a different change time counts as different
        // content; nutrient values themselves are not compared, only their count.
        return oldItem.isFavorite() == newItem.isFavorite() &&
                oldItem.getChangeTime() == newItem.getChangeTime() &&
                oldItem.getNutrients().size() == newItem.getNutrients().size();
    }

    @Override
    public boolean b(Food item1, Food item2) {
        return areItemsSame(item1, item2);
    }

    /**
     * Adapter positions are the sorted list's positions, so a move is reported as it is.
     */
    @Override
    public void c(int fromPosition, int toPosition) {
        adapter.b(fromPosition, toPosition);
    }

    public boolean areItemsSame(Food item1, Food item2) {
        // item1's number must be non-null, since equals is called on it.
        return item1.getNdbNo().equals(item2.getNdbNo());
    }

    @Override
    public int compare(Food first, Food second) {
        return compareItems(first, second);
    }

    @Override
    public void d(int position, int count) {
        adapter.a(position, count);
    }
}
