package com.jalvovia.nutritionfactssearch.ui.widget;

/**
 * A section of a list: its title and the position of its first row in the wrapped adapter.
 */
public class SectionItem {
    /**
     * Counted in the wrapped adapter's positions, without headers. Each earlier section's header
     * adds one to the shown position.
     */
    private final int firstPosition;
    private final CharSequence title;

    public SectionItem(int firstPosition, CharSequence title) {
        this.firstPosition = firstPosition;
        this.title = title;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public CharSequence getTitle() {
        return title;
    }
}
