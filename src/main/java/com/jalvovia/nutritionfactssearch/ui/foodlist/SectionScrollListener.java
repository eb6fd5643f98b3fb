package com.jalvovia.nutritionfactssearch.ui.foodlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.em;

/* package-private */class SectionScrollListener extends em {

    /**
     * Works out which section is showing from the total scroll offset, and updates the sticky
     * header text.
     */
    final FoodReportFragment fragment;
    int scrollOffset = 0;

    SectionScrollListener(FoodReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        scrollOffset += dy;

        // Nothing to estimate until a row height has been measured
        if(fragment.itemHeight > 0) {
            // Get sticky header height
            fragment.headerHeight = fragment.headerName.getHeight();

            // Estimate the position from the scrolled distance
            int pseudoPos = scrollOffset / fragment.itemHeight;

            // Subtract the height taken by the section headers above it
            int realScrollPosition = scrollOffset -
                    (fragment.countSectionsBefore(pseudoPos) - 1) * fragment.headerHeight;

            int realSectionId = realScrollPosition / fragment.itemHeight;

            fragment.headerName.setText(
                    fragment.sectionTitleAt(realSectionId));

            // Show the feature tip once scrolled past the sixth position
            if(realSectionId > 5) {
                fragment.showFeatureTip();
            }
        }
    }
}
