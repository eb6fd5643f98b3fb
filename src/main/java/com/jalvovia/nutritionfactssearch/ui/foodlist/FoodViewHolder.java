package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.ex;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.databinding.FoodItemBinding;

/**
 * Food row holder. A tap on the clear button goes to onClearClicked, and a tap on the row itself
 * goes to onItemClicked.
 */
public class FoodViewHolder extends ex {
    final FoodItemBinding binding;
    public FoodViewHolder(FoodItemBinding binding, PositionClickListener listener) {
        super(binding.e());
        this.binding = binding;
        binding.e().findViewById(R.id.clear_btn).setOnClickListener(new ClearClickListener(this, listener));
        binding.e().setOnClickListener(new ItemClickListener(this, listener));
    }
}
