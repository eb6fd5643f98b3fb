package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

/**
 * Connects header decorator events to the fragment: the selected position is stored as
 * activeSection, and a chosen nutrient opens a web search.
 */
class SectionListenerAdapter implements NutrientSelectListener {
    final FoodReportFragment fragment;

    SectionListenerAdapter(FoodReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int adapterPosition) {
        fragment.activeSection = adapterPosition;
    }

    @Override
    public void onNutrientSelected(Nutrient nutrient) {
        // Search selected nutrient on Google
        fragment.openNutrientSearch(fragment.food, nutrient);
    }
}
