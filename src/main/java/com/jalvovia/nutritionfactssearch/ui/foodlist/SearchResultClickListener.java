/*
 * Turns result-panel events into fragment actions: picking a food toggles its favourite state, and
 * a panel tap opens the food report only when the food has nutrients. Every panel tap, with or
 * without nutrients, also passes "Food Search" to the activity's tracker, then a built object
 * carrying "Action" and "Show details".
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.ui.activity.BaseActivity;

class SearchResultClickListener implements FoodPickCallback {

    final FoodSearchFragment owner;

    SearchResultClickListener(FoodSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFoodPicked(final Food item) {
        owner.toggleFavorite(item);
    }

    @Override
    public void onFoodPickedInPanel(Food itemValue, SearchPanelHolder root) {
        if (!itemValue.getNutrients().isEmpty()) {
            owner.openFoodReport(itemValue, root);
        }
        ((BaseActivity) owner.e()).getTracker().a("Food Search");
        ((BaseActivity) owner.e()).getTracker().a(new com.google.android.gms.analytics.p()
                .a("Action")
                .b("Show details")
                .a());
    }
}
