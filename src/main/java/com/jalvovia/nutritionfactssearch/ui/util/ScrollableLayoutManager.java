package com.jalvovia.nutritionfactssearch.ui.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical layout of a result card's nutrient rows.
 */
public class ScrollableLayoutManager extends LinearLayoutManager {
    public ScrollableLayoutManager(Context context) {
        // With only a context, LinearLayoutManager lays rows out vertically and not reversed.
        super(context);
    }
}
