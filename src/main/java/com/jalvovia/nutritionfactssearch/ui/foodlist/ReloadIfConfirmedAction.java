/*
 * Reruns the search of the FoodSearchFragment behind its ReloadOnReconnectListener only when given
 * true, and does nothing on false.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class ReloadIfConfirmedAction implements c.c.b_2<Boolean> {

    final ReloadOnReconnectListener owner;

    ReloadIfConfirmedAction(ReloadOnReconnectListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean confirmed) {
        if (confirmed) {
            owner.owner.performSearch();
        }
    }
}
