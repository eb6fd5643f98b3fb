package com.jalvovia.nutritionfactssearch.ui.adapter;

import android.view.GestureDetector;

/**
 * Single- and double-tap listener that does nothing unless a subclass overrides a callback.
 */
public class GestureAdapter extends GestureDetector.SimpleOnGestureListener {
}
