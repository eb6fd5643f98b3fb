/*
 * Relays a tap anywhere on a food row to a PositionClickListener's onItemClicked, passing the
 * value from the holder's e().
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.View;

/**
 * Sends a plain click on the whole row to onItemClicked.
 */
class ItemClickListener implements View.OnClickListener {
    final FoodViewHolder holder;
    final PositionClickListener listener;

    ItemClickListener(FoodViewHolder holder, PositionClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, the tap is ignored.
        if (listener != null) {
            listener.onItemClicked(holder.e());
        }
    }
}
