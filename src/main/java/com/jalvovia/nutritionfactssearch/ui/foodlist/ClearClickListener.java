/*
 * Relays a tap on a food row's clear button to a PositionClickListener, passing the value from the
 * holder's e() as the position.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final FoodViewHolder holder;
    final PositionClickListener listener;

    ClearClickListener(FoodViewHolder holder, PositionClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, the tap does nothing.
        if (listener != null) {
            listener.onClearClicked(holder.e());
        }
    }
}
