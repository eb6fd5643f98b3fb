package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.dx;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;
import com.jalvovia.nutritionfactssearch.databinding.FoodFragmentHost;
import com.jalvovia.nutritionfactssearch.ui.widget.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The nutrient rows of the report. A tap on a row selects its nutrient, and each row's height is
 * reported once it is laid out.
 */
public class HeaderDecorator extends dx<FoodItemViewHolder> {
    private List<Nutrient> nutrients = new ArrayList<>();
    private NutrientSelectListener listener;

    public void setListener(NutrientSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The rows are the nutrients; the section headers between them are SectionedAdapter's.
     */
    public void setData(List<Nutrient> nutrients, SectionItem[] sections, List<Integer> sectionStarts) {
        this.nutrients = nutrients;
        e();
    }

    @Override
    public int a() {
        return nutrients.size();
    }

    @Override
    public FoodItemViewHolder b(ViewGroup parent, int viewType) {
        FoodFragmentHost binding = FoodFragmentHost.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.e().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (listener != null && v.getHeight() > 0) {
                    listener.onPositionSelected(v.getHeight());
                }
            }
        });
        return new FoodItemViewHolder(binding);
    }

    @Override
    public void a(FoodItemViewHolder holder, int position) {
        final Nutrient nutrient = nutrients.get(position);
        holder.fragment.setNutrient(nutrient);
        holder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNutrientSelected(nutrient);
                }
            }
        });
    }
}
