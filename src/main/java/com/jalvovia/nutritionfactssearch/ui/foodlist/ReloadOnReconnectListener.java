/*
 * On reconnection, checks the search fragment's last results and reruns the search only if one has
 * an empty nutrient list. With no results yet, or an empty list, it does nothing; disconnection is
 * ignored.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.ui.activity.ConnectivityListener;

class ReloadOnReconnectListener implements ConnectivityListener {
        final FoodSearchFragment owner;

        ReloadOnReconnectListener(FoodSearchFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onConnected() {
            if (owner.currentFoods != null && !owner.currentFoods.isEmpty()) {
                owner.checkForEmptyTags(new ReloadIfConfirmedAction(this), owner.currentFoods);
            }
        }

        @Override
        public void onDisconnected() {
        }
    }
