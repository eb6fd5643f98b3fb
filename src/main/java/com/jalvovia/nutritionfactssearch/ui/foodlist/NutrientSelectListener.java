package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

/**
 * Callback for picking a nutrient, and for the measured height of a nutrient row.
 */
public interface NutrientSelectListener {

    void onNutrientSelected(Nutrient nutrient);

    void onItemHeightMeasured(int height);
}
