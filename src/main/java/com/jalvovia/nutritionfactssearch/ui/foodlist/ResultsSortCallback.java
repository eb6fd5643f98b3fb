/*
 * Orders and diffs foods for the adapter's sorted list and relays that list's change callbacks to
 * the adapter. Two foods are the same item when their getNdbNo values are equal. They have the
 * same contents when favourite flag, change time and nutrient count all match. The relays pass
 * (position, count) or (from, to) straight to the adapter methods a, b, c and d.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

class ResultsSortCallback extends android.support.v7.h.c_2<Food> {

    final SearchResultsAdapter owner;

    ResultsSortCallback(SearchResultsAdapter owner) {
        this.owner = owner;
    }


    @Override
    public int compare(Food first, Food second) {
        // Newest change first.
        return Long.compare(second.getChangeTime(), first.getChangeTime());
    }

    @Override
    public void a(int position, int count) {
        owner.c(position, count);
        // This relay also scrolls to position 0, which this order gives to the newest change.
        owner.layoutManager.scrollToPosition(0);
    }

    @Override
    public boolean a(Food oldItem, Food newItem) {
        return sameContents(oldItem, newItem);
    }

    @Override
    public boolean b(Food item1, Food item2) {
        return sameId(item1, item2);
    }

    @Override
    public void d(int position, int count) {
        owner.a(position, count);
    }

    @Override
    public void b(int position, int count) {
        owner.d(position, count);
    }

    @Override
    public void c(int fromPosition, int toPosition) {
        owner.b(fromPosition, toPosition);
    }

    public boolean sameContents(Food i1, Food i2) {
        return i1.isFavorite() == i2.isFavorite() && i1.getChangeTime() == i2.getChangeTime() && i1.getNutrients().size() == i2.getNutrients().size();
    }

    public boolean sameId(Food i1, Food i2) {
        return i1.getNdbNo().equals(i2.getNdbNo());
    }
}
