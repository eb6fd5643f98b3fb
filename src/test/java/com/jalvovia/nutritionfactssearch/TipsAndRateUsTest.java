/*
 * Checks the one-time tips and the rate-us menu item of MainActivity under Robolectric. The first
 * two tests build the activity more than once in the same test and collect every text on screen to
 * see whether a tip is shown. They depend on the first-launch flag and the card-tip state being
 * kept from one launch or recreate to the next. The third test clicks each tab in turn and checks
 * that rate-us starts a store view intent.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.jalvovia.nutritionfactssearch.data.preferences.FirstLaunchPrefs;
import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import usda.UsdaReportServer;

@RunWith(RobolectricTestRunner.class)
public class TipsAndRateUsTest {

    @Before
    public void startService() {
        AppTestSupport.startService();
    }

    /**
     * Idles a fixed thirty rounds before collecting texts, so work that posts more work, such as a
     * tip shown after the list lays out, has time to finish. It does not wait on a condition, so
     * slower chains of posts would be missed.
     */
    private static List<String> screenTexts(MainActivity activity) {
        for (int i = 0; i < 30; i++) {
            AppTestSupport.idle();
        }
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void firstLaunchShowsTheSearchTipThenNeverAgain() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        String tip = first.getString(R.string.feature_search_message);
        assertTrue(screenTexts(first).contains(tip));
        // Each screenTexts call idles again, so this call may read a later screen than the check
        // above.
        assertTrue(screenTexts(first).contains("GOT IT"));
        // The first launch has already cleared the flag, which is why the second activity built
        // below shows no search tip.
        assertFalse(FirstLaunchPrefs.isFirstLaunch(first));

        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertFalse(screenTexts(second).contains(tip));
    }

    @Test
    public void cardTipsShowOnceAndNotAgainAfterRecreate() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        SavedResultsTest.pick(controller.get(), "bananas");
        String details = controller.get().getString(R.string.feature_tap_for_more_details_message);
        String swipe = controller.get().getString(R.string.feature_swipe_to_dismiss);
        // After one food is picked, the details tip must appear exactly once, not once per card,
        // and the swipe tip not at all. The swipe tip appears only after the second pick.
        assertEquals(1, Collections.frequency(screenTexts(controller.get()), details));
        assertFalse(screenTexts(controller.get()).contains(swipe));

        SavedResultsTest.pick(controller.get(), "cheddar");
        assertEquals(1, Collections.frequency(screenTexts(controller.get()), swipe));

        // recreate rebuilds the activity through the same controller with its saved state. The
        // wait below holds until both cards are back as rows, so the missing tips are checked
        // against a filled list and not an empty one.
        controller.recreate();
        ViewGroup grid = controller.get().findViewById(R.id.result_list);
        AppTestSupport.waitFor("cards", () -> AppTestSupport.rows(grid).size() == 2);
        List<String> texts = screenTexts(controller.get());
        assertFalse(texts.contains(details));
        assertFalse(texts.contains(swipe));
    }

    @Test
    public void rateUsOnEveryTabOpensTheStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Repeats the check on all three tabs, so the rate-us item must work in each tab's menu.
        // Robolectric's getNextStartedActivity pops the intent, so each pass reads only the intent
        // its own click started.
        for (int tab = 0; tab < 3; tab++) {
            ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
            AppTestSupport.idle();
            shadowOf(activity).clickMenuItem(R.id.action_rate_us);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.jalvovia.nutritionfactssearch",
                    intent.getData().toString());
        }
    }
}
