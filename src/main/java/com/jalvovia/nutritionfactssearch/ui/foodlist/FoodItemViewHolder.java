package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.ex;

import com.jalvovia.nutritionfactssearch.databinding.FoodFragmentHost;

/**
 * The holder's item view is the view taken from the binding's e().
 */
public class FoodItemViewHolder extends ex {

    final FoodFragmentHost fragment;

    public FoodItemViewHolder(FoodFragmentHost fragment) {
        super(fragment.e());
        this.fragment = fragment;
    }
}
