package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

/**
 * Callback for picking a nutrient, either by value or by list position.
 */
public interface NutrientSelectListener {

    void onNutrientSelected(Nutrient nutrient);

    void onPositionSelected(int position);
}
