package com.jalvovia.nutritionfactssearch.ui.foodlist;

/**
 * Reloads the history once the clear operation finishes.
 */
class HistoryRefreshOnToggleAction implements c.c.b_2<Boolean> {

    final HistoryFragment owner;

    HistoryRefreshOnToggleAction(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean aBoolean) {
        owner.loadHistory();
    }
}
