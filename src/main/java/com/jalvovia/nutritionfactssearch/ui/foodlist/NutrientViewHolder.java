/*
 * Holds a nutrient row's binding, which the adapter's bind step fills, plus the NutrientAdapter
 * that created it.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.ex;

public class NutrientViewHolder extends ex {
    final com.jalvovia.nutritionfactssearch.databinding.NutrientItemBinding binding;
    final NutrientAdapter adapter;

    public NutrientViewHolder(NutrientAdapter adapter, com.jalvovia.nutritionfactssearch.databinding.NutrientItemBinding binding) {
        super(binding.e());
        this.adapter = adapter;
        this.binding = binding;
    }
}
