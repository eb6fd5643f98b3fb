/*
 * Lets a result be swiped away in the directions given to the constructor; b returns false for
 * every target. a takes the food at the holder's e() index, removes it from the adapter at once,
 * then has the fragment delete the saved result, which reruns the search.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ex;

import com.jalvovia.nutritionfactssearch.data.model.Food;

class SwipeToDeleteCallback extends android.support.v7.widget.a.m {

    final FoodSearchFragment owner;

    SwipeToDeleteCallback(FoodSearchFragment owner, int dragFlags, int swipeFlags) {
        super(dragFlags, swipeFlags);
        this.owner = owner;
    }

    @Override
    public boolean b(RecyclerView recyclerView, ex viewHolder, ex target) {
        return false;
    }

    @Override
    public void a(ex viewHolder, int direction) {
        Food f = owner.adapter.getFood(viewHolder.e());
        owner.adapter.removeFood(f);
        owner.removeSavedResult(f);
    }
}
