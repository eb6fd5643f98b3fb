/*
 * Routes taps on one result panel to the adapter's FoodPickCallback: a panel tap goes to
 * onFoodPickedInPanel with the holder, and a toggle click goes to onFoodPicked. The food is looked
 * up in sortedFoods at tap time, by the index that holder.e() returns, rather than stored when the
 * holder is built. Both do nothing when the adapter has no listener.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

class ResultItemActionListener implements PanelCallback {

    final SearchResultsAdapter owner;
    final SearchPanelHolder holder;

    ResultItemActionListener(SearchResultsAdapter owner, SearchPanelHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onPanelTapped() {
        if (owner.listener != null) {
            Food itemValue = owner.sortedFoods.a(holder.e());
            owner.listener.onFoodPickedInPanel(itemValue, holder);
        }
    }

    @Override
    public void onToggleClicked() {

        if (owner.listener != null) {
            Food food = owner.sortedFoods.a(holder.e());
            owner.listener.onFoodPicked(food);
        }
    }
}
