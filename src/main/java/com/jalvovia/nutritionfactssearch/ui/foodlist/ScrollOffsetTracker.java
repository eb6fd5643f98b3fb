/*
 * Keeps a running sum of the vertical deltas passed to a(...) for a ScrollingFragment's list.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;

/* package-private */class ScrollOffsetTracker extends em {
    final ScrollingFragment fragment;
    /**
     * Only ever grows by dy; nothing here resets it.
     */
    int scrollOffset = 0;

    ScrollOffsetTracker(ScrollingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        this.scrollOffset += dy;
    }
}
