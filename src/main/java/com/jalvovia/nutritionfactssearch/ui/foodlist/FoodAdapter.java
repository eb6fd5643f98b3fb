/*
 * Backs a food list whose order comes from a comparator, with FoodSortCallback keeping sortedFoods
 * ordered and reporting its changes. A map keyed by getNdbNo sits beside it, so an incoming food
 * with a known number replaces the earlier entry instead of adding a second row. Each new row
 * holder gets a FoodItemClickHandler. That handler sends clear taps to selectionListener and row
 * taps to rowClickListener, reading both fields at click time.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.dx;
import android.support.v7.widget.ex;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.databinding.FoodItemBinding;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/* package-private */class FoodAdapter extends dx {

    /**
     * Holds the exact instance now in sortedFoods for each number; putFood, removeFood and clear
     * keep it in step with the list.
     */
    private HashMap<String, Food> foodsById = new HashMap<>();
    FoodClickListener selectionListener;
    FoodRowClickListener rowClickListener;
    android.support.v7.h.a_2<Food> sortedFoods = new android.support.v7.h.a_2<>(Food.class,
            new FoodSortCallback(this));
    /**
     * FoodSortCallback reads this on every comparison, so it must be non-null before any food is
     * added.
     */
    Comparator<Food> comparator;


    public FoodAdapter(Comparator<Food> comparator, FoodRowClickListener rowClickListener) {
        this.comparator = comparator;
        this.rowClickListener = rowClickListener;
    }

    private void putFood(Food food) {
        final Food currentFood = foodsById.get(food.getNdbNo());

        // Add new foods
        if (currentFood == null) {
            sortedFoods.a(food);
        }
        // Update existing foods
        else {
            // The stored instance, not the incoming one, is passed to c(); the map is what
            // supplies that instance.
            sortedFoods.a(sortedFoods.c(currentFood), food);
        }

        // Remember foods by id so later updates replace the existing entry
        foodsById.put(food.getNdbNo(), food);
    }

    @Override
    public int a() {
        return sortedFoods.a();
    }

    @Override
    public ex b(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FoodViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FoodItemBinding binding = FoodItemBinding.inflate(inflater);
        // The handler reads the listener fields at click time, so setting them after rows exist
        // still takes effect.
        return new FoodViewHolder(binding, new FoodItemClickHandler(this, binding));
    }

    @Override
    public void a(ex holder, int position) {
        bindHolder((FoodViewHolder) holder, position);
    }

    public void removeFood(Food selectedFood) {
        // After this, a food with the same number counts as new in putFood.
        sortedFoods.b(selectedFood);
        foodsById.remove(selectedFood.getNdbNo());
    }

    public void bindHolder(FoodViewHolder holder, int position) {
        holder.binding.setFood(sortedFoods.a(position));
    }

    public void setSelectionListener(FoodClickListener listener) {
        this.selectionListener = listener;
    }

    public void setFoods(List<Food> payload) {
        // Start batch edits
        sortedFoods.b();

        // Foods missing from the payload stay in the list. If a payload holds a number twice, the
        // later food replaces the earlier one through the map.
        for (Food food : payload) {
            putFood(food);
        }

        // Apply the batched edits
        sortedFoods.c();
    }

    public void clear() {
        // Both stores are emptied together so the map never refers to foods no longer in
        // sortedFoods.
        sortedFoods.d();
        foodsById.clear();
    }
}
