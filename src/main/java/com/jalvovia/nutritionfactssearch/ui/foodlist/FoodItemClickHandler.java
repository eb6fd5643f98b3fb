package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.databinding.FoodItemBinding;

/* package-private */ class FoodItemClickHandler implements PositionClickListener {
    /**
     * Maps click positions back to foods in the sorted list, then calls the listener set for that
     * kind of click.
     */
    final FoodAdapter adapter;
    final FoodItemBinding binding;

    FoodItemClickHandler(FoodAdapter adapter, FoodItemBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onClearClicked(int position) {
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onFoodSelected(
                    adapter.sortedFoods.a(position));
        }
    }

    @Override
    public void onItemClicked(int position) {
        if(adapter.rowClickListener != null) {
            // The row's name view is passed along with the food, so the listener gets that row's
            // content view.
            adapter.rowClickListener.onFoodClicked(
                    adapter.sortedFoods.a(position), binding.name);
        }
    }
}
