package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

/**
 * Connects nutrient row events to the fragment: the measured row height is stored as
 * itemHeight, and a chosen nutrient opens a web search.
 */
class SectionListenerAdapter implements NutrientSelectListener {
    final FoodReportFragment fragment;

    SectionListenerAdapter(FoodReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemHeightMeasured(int height) {
        fragment.itemHeight = height;
    }

    @Override
    public void onNutrientSelected(Nutrient nutrient) {
        // Search selected nutrient on Google
        fragment.openNutrientSearch(fragment.food, nutrient);
    }
}
