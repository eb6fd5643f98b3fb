/*
 * Orders foods by name with String.compareTo, which is case-sensitive, so "Zucchini" sorts before
 * "apple".
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.Comparator;

/* package-private */class NameComparator implements Comparator<Food> {
    final FavoritesFragment fragment;

    NameComparator(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Food f1, Food f2) {
        // Both names must be non-null.
        return f1.getName().compareTo(f2.getName());
    }
}
