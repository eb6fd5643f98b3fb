/*
 * Checks the favorites and history tabs of the main screen from end to end. Each test adds foods
 * with SavedResultsTest.pick, switches tab by clicking a child of the tabs bar, and reads the row
 * names from the shared list view. It then removes one row through its clear button and empties
 * the rest through the clear menu item. Favorites are expected in name order and history newest
 * first, and every check waits on a condition through AppTestSupport.waitFor.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesHistoryTest {
    private MainActivity main;

    @Before
    public void startApp() {
        main = AppTestSupport.startApp();
    }

    /**
     * The index is the child position in the tabs bar. The tests use 0 for the results grid, 1 for
     * favorites and 2 for history.
     */
    private void openTab(int index) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        AppTestSupport.idle();
    }

    /**
     * Assumes each row is a ViewGroup whose child 0 is a TextView holding the food name. A change
     * to that row layout breaks every test here with a ClassCastException.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (View row : AppTestSupport.rows((ViewGroup) main.findViewById(R.id.list))) {
            names.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /**
     * The null check covers the moment after a tab switch when the list view is not there yet,
     * because shownNames would otherwise dereference it.
     */
    private void waitForNames(List<String> expected) {
        AppTestSupport.waitFor("rows " + expected, () -> main.findViewById(R.id.list) != null
                && shownNames().equals(expected));
    }

    /**
     * The position counts rows from the top, in the order AppTestSupport.rows returns them.
     */
    private void removeRow(int position) {
        AppTestSupport.rows((ViewGroup) main.findViewById(R.id.list)).get(position)
                .findViewById(R.id.clear_btn).performClick();
    }

    /**
     * The empty-state text must carry exactly one colored span, and the span must cover the given
     * word: "star" for favorites and "search" for history.
     */
    private void assertEmptyState(String highlighted) {
        AppTestSupport.waitFor("empty state", () ->
                main.findViewById(R.id.empty_list_message_box).getVisibility() == View.VISIBLE);
        assertTrue(((ImageView) main.findViewById(R.id.icon_empty)).getDrawable() != null);
        Spanned text = (Spanned) ((TextView) main.findViewById(R.id.empty_text)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(highlighted, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    /**
     * Child 1 of a card's header is the star. Card 0 is the newest card, because picks put new
     * cards first.
     */
    private void star(int card) {
        ViewGroup grid = main.findViewById(R.id.result_list);
        ((ViewGroup) AppTestSupport.rows(grid).get(card).findViewById(R.id.header)).getChildAt(1).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void favoritesAreSortedByNameRemovableAndClearable() {
        // Starring card 0 right after each pick stars the food that was just added. The foods go
        // in as strawberries, almonds, bananas, but the list must show Bananas, Nuts,
        // Strawberries, so the order comes from sorting by name and not from insertion.
        for (String food : new String[]{"strawberries", "almonds", "bananas"}) {
            SavedResultsTest.pick(main, food);
            star(0);
        }
        openTab(1);
        waitForNames(List.of("Bananas, raw", "Nuts, almonds", "Strawberries, raw"));

        // Position 1 in the sorted list is "Nuts, almonds", the middle entry.
        removeRow(1);
        waitForNames(List.of("Bananas, raw", "Strawberries, raw"));

        shadowOf(main).clickMenuItem(R.id.action_clear_items);
        waitForNames(List.of());
        assertEmptyState("star");
    }

    @Test
    public void historyIsNewestFirstRemovableAndClearable() {
        // The foods are picked as bananas, cheddar, almonds, so history must show them in reverse.
        for (String food : new String[]{"bananas", "cheddar", "almonds"}) {
            SavedResultsTest.pick(main, food);
        }
        openTab(2);
        waitForNames(List.of("Nuts, almonds", "Cheese, cheddar", "Bananas, raw"));

        removeRow(0);
        waitForNames(List.of("Cheese, cheddar", "Bananas, raw"));

        shadowOf(main).clickMenuItem(R.id.action_clear_items);
        waitForNames(List.of());
        assertEmptyState("search");
    }

    @Test
    public void historyKeepsItsOrderWhenAResultIsSwipedAndRefreshesWhenShownAgain() {
        SavedResultsTest.pick(main, "bananas");
        SavedResultsTest.pick(main, "cheddar");
        openTab(2);
        waitForNames(List.of("Cheese, cheddar", "Bananas, raw"));

        // Cheddar is the newest card (0), so position 1 is bananas. After bananas is swiped off
        // the grid, history must still list it, and almonds, picked later, must head the list once
        // the tab is shown again.
        openTab(0);
        ViewGroup grid = main.findViewById(R.id.result_list);
        AppTestSupport.waitFor("cards", () -> AppTestSupport.rows(grid).size() == 2);
        SavedResultsTest.swipe(grid, 1);
        AppTestSupport.waitFor("swiped", () -> AppTestSupport.rows(grid).size() == 1);
        SavedResultsTest.pick(main, "almonds");
        openTab(2);
        waitForNames(List.of("Nuts, almonds", "Cheese, cheddar", "Bananas, raw"));
    }
}
