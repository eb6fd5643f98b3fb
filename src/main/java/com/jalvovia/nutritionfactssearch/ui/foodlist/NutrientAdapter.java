/*
 * Shows a list of nutrients for a SearchPanelHolder, one NutrientItemBinding row each. The row
 * count and the bound rows both come from the nutrients field, which setNutrients replaces as a
 * whole.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.dx;
import android.support.v7.widget.ex;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;

import java.util.ArrayList;
import java.util.List;

public class NutrientAdapter extends dx {
    /**
     * Starts empty, so the count is 0 before setNutrients; passing null there makes the count call
     * throw.
     */
    private List<Nutrient> nutrients = new ArrayList<>();
    final SearchPanelHolder panel;

    public NutrientAdapter(SearchPanelHolder panel) {
        this.panel = panel;
    }


    @Override
    public int a() {
        return this.nutrients.size();
    }

    @Override
    public ex b(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NutrientViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against parent without attaching, so the row gets parent's layout params but is
        // not added to it.
        com.jalvovia.nutritionfactssearch.databinding.NutrientItemBinding binding = com.jalvovia.nutritionfactssearch.databinding.NutrientItemBinding.inflate(inflater, parent, false);
        return new NutrientViewHolder(this, binding);
    }

    @Override
    public void a(ex holder, int position) {
        bindHolder((NutrientViewHolder) holder, position);
    }

    public void bindHolder(NutrientViewHolder holder, int position) {
        holder.binding.setNutrient(this.nutrients.get(position));
    }

    public void setNutrients(List<Nutrient> nutrients) {
        // Keeps the caller's list itself, so later changes to that list show up in count and
        // binding.
        this.nutrients = nutrients;
        this.e();
    }
}
