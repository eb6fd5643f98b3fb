/*
 * Covers the results grid on the main screen. Picking a suggestion adds a card at the top, and the
 * card then shows its nutrients, a no-internet message or an API-problem message. Swipes and the
 * clear menu remove cards, and the star toggles a favorite. Besides the views, the tests query the
 * search table directly to see which foods are stored under each flag. pick and swipe are static
 * so that FavoritesHistoryTest and FoodReportTest can reuse them.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.data.database.NutritionDatabaseHelper;
import com.jalvovia.nutritionfactssearch.ui.activity.ApiProblemMessageActivity;
import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedResultsTest {
    private MainActivity activity;
    private ViewGroup grid;

    @Before
    public void startApp() {
        activity = AppTestSupport.startApp();
        grid = activity.findViewById(R.id.result_list);
    }

    /** Types the text, taps the only suggestion, and waits for the card count. */
    static void pick(MainActivity activity, String text) {
        ViewGroup grid = activity.findViewById(R.id.result_list);
        // The count is taken before the click, so the wait looks for exactly one new card however
        // many cards already exist.
        int before = AppTestSupport.rows(grid).size();
        // An expected count of 1 means the text must match exactly one food. The clickable row is
        // the parent of the returned text view.
        View row = ((ViewGroup) SearchSuggestionsTest.typeAndWait(activity, text, 1).get(0).getParent());
        row.performClick();
        AppTestSupport.waitFor("card", () -> AppTestSupport.rows(grid).size() == before + 1);
    }

    /** Swipes the card at the position to the right. */
    static void swipe(ViewGroup grid, int position) {
        View card = AppTestSupport.rows(grid).get(position);
        // The touch starts 10 px inside the left edge of the card's parent, halfway down the card.
        // It then moves 70 px and 140 px right within 100 ms, which the grid must treat as a right
        // swipe.
        float x = ((View) card.getParent()).getLeft() + 10;
        float y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 70, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 140, y, 0));
    }

    private String cardName(int position) {
        return ((TextView) ((ViewGroup) AppTestSupport.rows(grid).get(position)
                .findViewById(R.id.header)).getChildAt(0)).getText().toString();
    }

    private List<String> cardTexts(int position) {
        return AppTestSupport.texts(AppTestSupport.rows(grid).get(position));
    }

    private void setConnected(boolean connected) {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is modelled as a connected Wi-Fi NetworkInfo, and offline as no active network at
        // all.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * flagColumn goes into the SQL text as it is, and callers pass one of the three flag column
     * names. Only rows with json_raw_ set are counted, so a food stored without its JSON is not
     * listed.
     */
    private static List<String> storedNames(String flagColumn) {
        SQLiteDatabase db = NutritionDatabaseHelper.getInstance(
                org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT Long_Desc FROM search WHERE " + flagColumn
                + " = 1 AND json_raw_ IS NOT NULL", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        // This close balances the getReadableDatabase call above, because the helper closes only
        // once every open has been closed, as PartsTest checks.
        NutritionDatabaseHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).close();
        return names;
    }

    @Test
    public void pickedFoodsShowAsCardsNewestFirstWithFirstGroupAndAreStored() {
        pick(activity, "bananas");
        pick(activity, "cheddar");

        assertEquals(2, AppTestSupport.rows(grid).size());
        // Cheddar, picked last, is card 0. Card 1, bananas, shows items from its first group only,
        // such as Water at 74.91 g and Sugars, total, and no mineral such as Calcium.
        AppTestSupport.waitFor("nutrients", () -> cardTexts(0).contains("Water"));
        assertEquals("Cheese, cheddar", cardName(0));
        assertEquals("Bananas, raw", cardName(1));
        List<String> texts = cardTexts(1);
        assertTrue(texts.contains("74.91 g"));
        assertTrue(texts.contains("Sugars, total"));
        assertFalse(texts.contains("Calcium, Ca"));
        // The query has no ORDER BY. These assertions expect picking order, unlike the grid, which
        // shows newest first.
        assertEquals(List.of("Bananas, raw", "Cheese, cheddar"), storedNames("is_saved_results_flag"));
        assertEquals(List.of("Bananas, raw", "Cheese, cheddar"), storedNames("is_history_flag"));
    }

    @Test
    public void withoutConnectionCardSaysNoInternetAndReloadsOnReconnect() {
        setConnected(false);
        pick(activity, "carrots");
        // Offline, the card shows the message with a visible icon. After reconnecting, the
        // CONNECTIVITY_ACTION broadcast must trigger a reload, and the message box then becomes
        // INVISIBLE rather than GONE.
        AppTestSupport.waitFor("no internet", () -> cardTexts(0).contains("No Internet access."));
        View icon = ((ViewGroup) AppTestSupport.rows(grid).get(0)
                .findViewById(R.id.no_info_message)).getChildAt(0);
        assertEquals(View.VISIBLE, icon.getVisibility());

        setConnected(true);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.waitFor("reload", () -> cardTexts(0).contains("Water"));
        assertFalse(cardTexts(0).contains("No Internet access."));
        assertEquals(View.INVISIBLE, AppTestSupport.rows(grid).get(0)
                .findViewById(R.id.no_info_message).getVisibility());
    }

    @Test
    public void foodTheServiceCannotAnswerShowsApiProblemThatOpensItsScreen() {
        pick(activity, "rice");
        AppTestSupport.waitFor("api problem", () -> cardTexts(0).contains("Cannot get data."));
        // Child 2 of no_info_message is the message text. Clicking it must start
        // ApiProblemMessageActivity.
        TextView message = (TextView) ((ViewGroup) AppTestSupport.rows(grid).get(0)
                .findViewById(R.id.no_info_message)).getChildAt(2);
        message.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiProblemMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void swipingACardRemovesItFromGridAndStorage() {
        pick(activity, "bananas");
        pick(activity, "rice");
        AppTestSupport.waitFor("api problem", () -> cardTexts(0).contains("Cannot get data."));
        // Rice, picked last, is at position 0. After it is swiped away, bananas must remain and
        // still load, and only bananas keeps the saved-results flag.
        swipe(grid, 0);

        AppTestSupport.waitFor("removed", () -> AppTestSupport.rows(grid).size() == 1);
        assertEquals("Bananas, raw", cardName(0));
        AppTestSupport.waitFor("nutrients", () -> cardTexts(0).contains("Water"));
        assertFalse(cardTexts(0).contains("Cannot get data."));
        assertEquals(List.of("Bananas, raw"), storedNames("is_saved_results_flag"));
    }

    @Test
    public void starTogglesFavoriteAtOnceAndInStorage() {
        pick(activity, "almonds");
        ImageView star = (ImageView) ((ViewGroup) AppTestSupport.rows(grid).get(0)
                .findViewById(R.id.header)).getChildAt(1);
        // The drawable is compared by identity, so the star image must change right after the
        // click, before storage is checked.
        android.graphics.drawable.Drawable before = star.getDrawable();
        star.performClick();
        AppTestSupport.idle();
        assertTrue(before != star.getDrawable());
        AppTestSupport.waitFor("favorite stored", () -> storedNames("is_favorite_flag").contains("Nuts, almonds"));

        star.performClick();
        AppTestSupport.waitFor("favorite removed", () -> storedNames("is_favorite_flag").isEmpty());
    }

    @Test
    public void clearMenuRemovesEveryResult() {
        pick(activity, "bananas");
        pick(activity, "oranges");
        // Clearing must empty both the grid and every saved-results row.
        shadowOf(activity).clickMenuItem(R.id.action_clear_items);
        AppTestSupport.waitFor("cleared", () -> AppTestSupport.rows(grid).isEmpty());
        AppTestSupport.waitFor("cleared storage", () -> storedNames("is_saved_results_flag").isEmpty());
    }
}
