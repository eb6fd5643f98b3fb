package com.jalvovia.nutritionfactssearch.ui.foodlist;

/**
 * Reloads the history once a food has been removed.
 */
class HistoryRefreshAction implements c.c.b_2<Boolean> {

    final HistoryFragment owner;

    HistoryRefreshAction(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.loadHistory();
    }
}
