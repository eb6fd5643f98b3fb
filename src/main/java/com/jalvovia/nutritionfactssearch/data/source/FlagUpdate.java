/*
 * Holds the three flag values for one save, fixed at construction and read back through getters,
 * in the order history, favorite, saved results.
 */
package com.jalvovia.nutritionfactssearch.data.source;

/**
 * The flags one save writes: each is -1 (leave unchanged), 0 or 1.
 */
public class FlagUpdate {
    private final int history;
    private final int favorite;
    private final int savedResults;

    /**
     * Values are stored as given.
     */
    public FlagUpdate(int history, int favorite, int savedResults) {
        this.history = history;
        this.favorite = favorite;
        this.savedResults = savedResults;
    }

    public int getHistory() {
        return history;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getSavedResults() {
        return savedResults;
    }
}
