/*
 * Holds the nutrient list and creates a ReportItemBinding row per holder. Each row's layout
 * listener reports its height, and each bind sets the row's nutrient and a click listener that
 * passes it on. a() gives the row count, b creates holders and a binds them.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.dx;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.data.model.Nutrient;
import com.jalvovia.nutritionfactssearch.databinding.ReportItemBinding;
import com.jalvovia.nutritionfactssearch.ui.widget.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The nutrient rows of the report. A tap on a row selects its nutrient, and each row's height is
 * reported once it is laid out.
 */
public class ReportNutrientAdapter extends dx<ReportItemViewHolder> {
    /**
     * Starting empty keeps a() at 0 before setData is called.
     */
    private List<Nutrient> nutrients = new ArrayList<>();
    private NutrientSelectListener listener;

    public void setListener(NutrientSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The rows are the nutrients; the section headers between them are SectionedAdapter's.
     */
    public void setData(List<Nutrient> nutrients, SectionItem[] sections, List<Integer> sectionStarts) {
        // The caller's list is kept, not copied, so later changes to it are seen at the next bind
        // or count.
        this.nutrients = nutrients;
        e();
    }

    @Override
    public int a() {
        return nutrients.size();
    }

    @Override
    public ReportItemViewHolder b(ViewGroup parent, int viewType) {
        ReportItemBinding binding = ReportItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.e().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Height 0 passes are skipped, but every later layout change reports again, so the
                // listener can get the same height many times.
                if (listener != null && v.getHeight() > 0) {
                    listener.onItemHeightMeasured(v.getHeight());
                }
            }
        });
        return new ReportItemViewHolder(binding);
    }

    @Override
    public void a(ReportItemViewHolder holder, int position) {
        final Nutrient nutrient = nutrients.get(position);
        holder.binding.setNutrient(nutrient);
        // Set again on every bind, so a reused row always reports the nutrient of the position it
        // was last bound to.
        holder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener, or with a null listener, are dropped.
                if (listener != null) {
                    listener.onNutrientSelected(nutrient);
                }
            }
        });
    }
}
