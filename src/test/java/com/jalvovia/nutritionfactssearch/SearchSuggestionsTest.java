/*
 * Tests food search through the main screen's search bar and directly through FoodDescSearch.
 * Every typed word must match, in any case. Results come in name order and page by offset and
 * limit, matched words are highlighted in suggestions, and a quote in the filter yields no match.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.source.FoodDescSearch;
import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsTest {

    @Before
    public void freshDatabases() {
        AppTestSupport.resetDatabaseHelpers();
    }

    /** Types into the main screen's search bar and returns the suggestion texts shown. */
    static List<TextView> typeAndWait(MainActivity activity, String text, int expected) {
        // Child 0 of search_view is the text field and child 1 holds the suggestion rows. The
        // TextView at child 1 of each row is what gets returned.
        ViewGroup searchView = activity.findViewById(R.id.search_view);
        ((EditText) searchView.getChildAt(0)).setText(text);
        ViewGroup rows = (ViewGroup) searchView.getChildAt(1);
        // Because the wait is for an exact count, passing 0 waits for the suggestions to empty, as
        // they do after the text is cleared.
        AppTestSupport.waitFor("suggestions", () -> rows.getChildCount() == expected);
        List<TextView> bodies = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            bodies.add((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1));
        }
        return bodies;
    }

    private static List<String> names(List<Food> foods) {
        List<String> names = new ArrayList<>();
        for (Food food : foods) {
            names.add(food.getName());
        }
        return names;
    }

    private static List<Food> search(String filter, int offset, int limit) {
        List<List<Food>> result = new ArrayList<>();
        // The filter is run by load, and the first list it delivers is the result.
        new FoodDescSearch(RuntimeEnvironment.getApplication()).search().withFilter(filter)
                .setOffset(offset).setLimit(limit).load().a((c.c.b_2<List<Food>>) result::add);
        AppTestSupport.waitFor("search", () -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void typingTwoWordsListsMatchingFoodsHighlighted() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // "raw apples" matches both apple foods. Spans follow the order of the words in the name,
        // Apples then raw, not the typed order.
        List<TextView> bodies = typeAndWait(activity, "raw apples", 2);

        assertEquals("Apples, raw, with skin", bodies.get(0).getText().toString());
        assertEquals("Apples, raw, without skin", bodies.get(1).getText().toString());
        Spanned styled = (Spanned) bodies.get(0).getText();
        ForegroundColorSpan[] spans = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("Apples", styled.subSequence(styled.getSpanStart(spans[0]), styled.getSpanEnd(spans[0])).toString());
        assertEquals("raw", styled.subSequence(styled.getSpanStart(spans[1]), styled.getSpanEnd(spans[1])).toString());

        // Clearing the text must remove every suggestion.
        typeAndWait(activity, "", 0);
    }

    @Test
    public void everyWordMustMatchInAnyCase() {
        // "CHEESE" matches three names, so case is ignored. "cheese milk" keeps only the name
        // containing both words, and "cheese banana" matches nothing.
        assertEquals(List.of("Cheese, blue", "Cheese, cheddar", "Cheese, mozzarella, whole milk"),
                names(search("CHEESE", 0, 20)));
        assertEquals(List.of("Cheese, mozzarella, whole milk"), names(search("cheese milk", 0, 20)));
        assertTrue(search("cheese banana", 0, 20).isEmpty());
    }

    @Test
    public void pagesByOffsetAndLimit() {
        // With three matches, offset 2 and limit 2 return just the third.
        assertEquals(List.of("Cheese, blue", "Cheese, cheddar"), names(search("cheese", 0, 2)));
        assertEquals(List.of("Cheese, mozzarella, whole milk"), names(search("cheese", 2, 2)));
    }

    @Test
    public void aQuoteIsMatchedLiterally() {
        // A trailing or embedded quote in the filter gives an empty result rather than an error.
        assertTrue(search("cheese'", 0, 20).isEmpty());
        assertTrue(search("o'brien", 0, 20).isEmpty());
    }
}
