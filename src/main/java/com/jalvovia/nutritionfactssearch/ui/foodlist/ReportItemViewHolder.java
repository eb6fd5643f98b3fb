/*
 * Carries a report row's binding so the adapter can set each position's nutrient on it; the row
 * view comes from binding.e().
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.ex;

import com.jalvovia.nutritionfactssearch.databinding.ReportItemBinding;

public class ReportItemViewHolder extends ex {

    final ReportItemBinding binding;

    public ReportItemViewHolder(ReportItemBinding binding) {
        super(binding.e());
        this.binding = binding;
    }
}
