/*
 * Row holder for a search result panel. It sets up a nested nutrient list and a favorite toggle.
 * Touches on both the panel and the nested list feed one gesture detector. Toggle clicks and
 * single taps go to the one PanelCallback set through setPanelListener.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.content.Context;
import android.support.v4.h.bz;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;
import android.view.GestureDetector;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Nutrient;
import com.jalvovia.nutritionfactssearch.ui.util.ScrollableLayoutManager;

import java.util.List;

public class SearchPanelHolder extends ex {
    final com.jalvovia.nutritionfactssearch.databinding.ResultItemBinding binding;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Created as a field, before the constructor body, so it already exists when the detector is
     * built.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new TapGestureListener(this);
    android.support.v4.h.q gestureDetector;
    /**
     * May stay null; ToggleClickListener and TapGestureListener check it before calling.
     */
    PanelCallback panelListener;
    private NutrientAdapter adapter;

    public SearchPanelHolder(Context context, com.jalvovia.nutritionfactssearch.databinding.ResultItemBinding binding) {
        super(binding.e());
        this.context = context;
        this.gestureDetector = new android.support.v4.h.q(context, gestureListener);
        this.gestureDetector.a(gestureListener);
        this.binding = binding;
        this.recyclerView = (RecyclerView) this.a.findViewById(R.id.list);
        this.recyclerView.setLayoutManager(new ScrollableLayoutManager(context));
        this.adapter = new NutrientAdapter(this);
        this.recyclerView.setAdapter(adapter);
        // Both touch listeners return false after feeding the detector, so the panel and list
        // still get their own touch handling.
        this.a.setOnTouchListener(new PanelTouchListener(this));
        this.recyclerView.setOnTouchListener(new ListTouchListener(this));
        binding.favoriteIcon.setOnClickListener(new ToggleClickListener(this));
        bz.a(binding.favoriteIcon, context.getResources().getColorStateList(R.color.search_results_toggle));
    }

    public void setPanelListener(PanelCallback panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * Replaces the nested list's data in one step through NutrientAdapter.setNutrients.
     */
    public void updateNutrients(List<Nutrient> nutrients) {
        this.adapter.setNutrients(nutrients);
    }
}
