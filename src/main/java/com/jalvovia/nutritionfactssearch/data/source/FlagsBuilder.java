/*
 * Builds a FlagUpdate from three values: -1 leaves that column alone, 0 clears it and 1 sets it.
 * Setters return the builder so calls can chain before build.
 */
package com.jalvovia.nutritionfactssearch.data.source;

public class FlagsBuilder {
    private int history;
    private int favorite;
    private int savedResults;

    public FlagsBuilder() {
        // The -1 defaults mean any flag not set here is skipped when the update is saved.
        this.history = -1;
        this.favorite = -1;
        this.savedResults = -1;
    }

    public FlagsBuilder setHistory(boolean history) {
        this.history = history ? 1 : 0;
        return this;
    }

    public FlagUpdate build() {
        return new FlagUpdate(history, favorite, savedResults);
    }

    public FlagsBuilder setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
        return this;
    }

    public FlagsBuilder setSavedResults(boolean savedResults) {
        this.savedResults = savedResults ? 1 : 0;
        return this;
    }
}
