/*
 * Ignores the Boolean it receives and reloads the owning HistoryFragment's list after the history
 * is cleared.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

class HistoryRefreshOnClearAction implements c.c.b_2<Boolean> {

    final HistoryFragment owner;

    HistoryRefreshOnClearAction(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.loadHistory();
    }
}
