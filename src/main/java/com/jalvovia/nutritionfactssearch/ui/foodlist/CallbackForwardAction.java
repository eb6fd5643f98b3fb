/*
 * Passes the Boolean it receives on to a wrapped callback of the same type, and drops it when that
 * callback is null.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class CallbackForwardAction implements c.c.b_2<Boolean> {

    final FoodSearchFragment owner;
    final c.c.b_2<Boolean> callback;

    CallbackForwardAction(FoodSearchFragment owner, c.c.b_2<Boolean> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call(Boolean confirmed) {
        if (callback != null) {
            callback.call(confirmed);
        }
    }
}
