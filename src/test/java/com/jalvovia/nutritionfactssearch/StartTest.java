/*
 * Launches MainActivity under Robolectric and checks the first screen: three tabs with the first
 * one selected, a FoodSearchFragment in the fragment container, and a visible search view.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;
import com.jalvovia.nutritionfactssearch.ui.foodlist.FoodSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSearchBarAndThreeTabsWithFoodSearchSelected() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AppTestSupport.idle();

        LinearLayout tabs = activity.findViewById(R.id.tabs);
        // Counting children means that any extra view placed inside the tabs layout fails this
        // test, not only an added tab.
        assertEquals(3, tabs.getChildCount());
        // Labels are compared exactly as strings, so a change to the tab text resources, even in
        // casing, breaks these checks.
        assertEquals("Food Search", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Favorites", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("History", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FoodSearchFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
    }
}
