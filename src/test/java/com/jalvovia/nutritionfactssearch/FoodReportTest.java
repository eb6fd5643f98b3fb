/*
 * Checks the food report screen: opening it from a result card or from a history row, the
 * sectioned nutrient list and its sticky header, and a web search from a tapped nutrient. It also
 * checks that a card without nutrients opens nothing, how sections form from nutrient groups, and
 * that a Food survives a Parcel round trip. The report is started by taking the intent
 * MainActivity recorded through its Robolectric shadow and building FoodReportActivity from it,
 * because the shadow records started intents without launching them.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.model.Nutrient;
import com.jalvovia.nutritionfactssearch.ui.activity.FoodReportActivity;
import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodReportTest {
    private MainActivity main;

    @Before
    public void startApp() {
        main = AppTestSupport.startApp();
    }

    /**
     * Sends a down event and an up event 30 ms apart at (20, 20) in view coordinates. The click
     * therefore goes through the view's touch handling and not through performClick.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 20, 20, 0));
        AppTestSupport.idle();
    }

    /** Picks the food and taps its card; returns the report started. */
    private FoodReportActivity openReportOfCard(String text) {
        // Waits for "Water" on the card before tapping, because cardWithoutNutrientsOpensNothing
        // shows that a card without loaded nutrients opens no report.
        SavedResultsTest.pick(main, text);
        ViewGroup grid = main.findViewById(R.id.result_list);
        AppTestSupport.waitFor("nutrients", () ->
                AppTestSupport.texts(AppTestSupport.rows(grid).get(0)).contains("Water"));
        tap(AppTestSupport.rows(grid).get(0));
        return startReport(shadowOf(main).getNextStartedActivity());
    }

    static FoodReportActivity startReport(Intent intent) {
        // 23 rows is a full report for the foods used here. Bananas give header Proximates at 0
        // with 7 nutrients (1 to 7), Minerals at 8 with 7 more (9 to 15), and Vitamins at 16 with
        // 6 (17 to 22).
        return startReport(intent, 23);
    }

    static FoodReportActivity startReport(Intent intent, int rowCount) {
        // Fails at once if the tap targeted some other activity.
        assertEquals(FoodReportActivity.class.getName(), intent.getComponent().getClassName());
        FoodReportActivity report = Robolectric.buildActivity(FoodReportActivity.class, intent)
                .setup().get();
        ViewGroup list = report.findViewById(R.id.fragment_holder);
        // The list sits inside fragment_holder and may not exist right after setup, so it is
        // null-checked before its rows are counted.
        AppTestSupport.waitFor("report rows", () -> list.findViewById(R.id.list) != null
                && AppTestSupport.rows((ViewGroup) list.findViewById(R.id.list)).size() == rowCount);
        return report;
    }

    private static ViewGroup reportList(FoodReportActivity report) {
        return report.findViewById(R.id.fragment_holder).findViewById(R.id.list);
    }

    @Test
    public void tappingACardOpensItsReportInSectionsAndRecordsTheEvent() {
        FoodReportActivity report = openReportOfCard("bananas");

        assertEquals("Bananas, raw", AppTestSupport.texts(report.findViewById(R.id.appbar)).get(0));
        List<View> rows = AppTestSupport.rows(reportList(report));
        // Row 0 is a section header and row 1 the first nutrient, whose texts are its name and its
        // value with unit.
        assertEquals("Proximates", ((TextView) rows.get(0).findViewById(R.id.header_name)).getText().toString());
        assertEquals(List.of("Water", "74.91 g"), AppTestSupport.texts(rows.get(1)));
        assertEquals("Minerals", ((TextView) rows.get(8).findViewById(R.id.header_name)).getText().toString());
        assertEquals("Vitamins", ((TextView) rows.get(16).findViewById(R.id.header_name)).getText().toString());
        // Reads the hits the app's tracker recorded. The "&ea" entry of the last hit must come
        // from the tap that opened the report.
        List<java.util.Map<String, String>> hits =
                ((App) RuntimeEnvironment.getApplication()).getTracker().getHits();
        assertEquals("Show details", hits.get(hits.size() - 1).get("&ea"));
    }

    @Test
    public void stickyHeaderNamesTheSectionOnScreen() {
        FoodReportActivity report = openReportOfCard("oranges");
        ViewGroup list = reportList(report);
        // The first header_name found under fragment_holder is expected to be the pinned header,
        // and it starts on the first section.
        TextView sticky = report.findViewById(R.id.fragment_holder).findViewById(R.id.header_name);
        assertEquals("Proximates", sticky.getText().toString());

        List<View> rows = AppTestSupport.rows(list);
        // Scrolling row 9 to the top moves the Minerals header at row 8 past the top, so the
        // sticky header must switch to Minerals. This assumes oranges lay out like bananas.
        list.scrollTo(0, rows.get(9).getTop());
        AppTestSupport.idle();
        assertEquals("Minerals", sticky.getText().toString());

        // After the further scroll, the tap-to-look-up tip must appear exactly once in the whole
        // window: not missing and not shown twice.
        String tip = report.getString(R.string.feature_tap_to_lookup_nutrient_message);
        list.scrollTo(0, rows.get(12).getTop());
        AppTestSupport.idle();
        assertEquals(1, java.util.Collections.frequency(
                AppTestSupport.texts(report.getWindow().getDecorView()), tip));
    }

    @Test
    public void tappingANutrientSearchesTheWebForIt() {
        FoodReportActivity report = openReportOfCard("carrots");
        // Row 1 is Water. The expected intent is a view action on a search URL built from the
        // nutrient name followed by " nutrient".
        AppTestSupport.rows(reportList(report)).get(1).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.google.com/search?q=Water nutrient", intent.getData().toString());
    }

    @Test
    public void historyRowOpensReportFromStoredNutrientsWithoutNetwork() {
        SavedResultsTest.pick(main, "almonds");
        ViewGroup grid = main.findViewById(R.id.result_list);
        AppTestSupport.waitFor("stored", () ->
                AppTestSupport.texts(AppTestSupport.rows(grid).get(0)).contains("Water"));
        // The network is cleared only after the card has loaded. The expected 4.41 g of water for
        // almonds must then come from what was stored with the history row.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        AppTestSupport.waitFor("history row", () -> main.findViewById(R.id.list) != null
                && AppTestSupport.rows((ViewGroup) main.findViewById(R.id.list)).size() == 1);
        AppTestSupport.rows((ViewGroup) main.findViewById(R.id.list)).get(0).performClick();

        FoodReportActivity report = startReport(shadowOf(main).getNextStartedActivity());
        assertEquals(List.of("Water", "4.41 g"), AppTestSupport.texts(AppTestSupport.rows(reportList(report)).get(1)));
    }

    @Test
    public void cardWithoutNutrientsOpensNothing() {
        // "rice" yields the "Cannot get data." card. Tapping that card must start no activity.
        SavedResultsTest.pick(main, "rice");
        ViewGroup grid = main.findViewById(R.id.result_list);
        AppTestSupport.waitFor("api problem", () ->
                AppTestSupport.texts(AppTestSupport.rows(grid).get(0)).contains("Cannot get data."));
        tap(AppTestSupport.rows(grid).get(0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Builds a Nutrient through Gson from JSON, the same way parsed data is read. The value is 1.0
     * and the unit g, so each nutrient row reads "1.0 g".
     */
    private static Nutrient nutrient(String name, String group) {
        return new com.google.gson.Gson().fromJson("{\"nutrient_id\":1,\"name\":\"" + name
                + "\",\"group\":\"" + group + "\",\"unit\":\"g\",\"value\":1.0}", Nutrient.class);
    }

    @Test
    public void onlyAdjacentEqualGroupsShareASection() {
        // Groups A, A, B, A give three sections, because only neighbouring equal groups merge.
        // That makes seven rows: header A (0), a1, a2, header B (3), b1, header A (5), a3.
        Food food = new Food("1", "Test food", "0100", null, 0, 1L);
        food.setNutrients(List.of(nutrient("a1", "A"), nutrient("a2", "A"), nutrient("b1", "B"),
                nutrient("a3", "A")));
        // The extra key must match the one FoodReportActivity reads. Food travels as a Parcelable.
        Intent intent = new Intent(main, FoodReportActivity.class).putExtra("food_report_food_extra", food);
        ViewGroup list = reportList(startReport(intent, 7));
        for (int header : new int[]{0, 3, 5}) {
            assertTrue(AppTestSupport.rows(list).get(header).findViewById(R.id.header_name) != null);
        }
        assertEquals(List.of("A", "a1", "1.0 g", "a2", "1.0 g", "B", "b1", "1.0 g", "A", "a3", "1.0 g"),
                AppTestSupport.texts(list));
    }

    @Test
    public void foodWithNutrientsAndMeasuresSurvivesAParcel() {
        Food food = new Food("09040", "Bananas, raw", "0900", null, 1, 42L);
        Nutrient water = new com.google.gson.Gson().fromJson("{\"nutrient_id\":255,\"name\":\"Water\","
                + "\"group\":\"Proximates\",\"unit\":\"g\",\"value\":74.91,"
                + "\"measures\":[{\"label\":\"cup, mashed\",\"eqv\":225.0,\"value\":168.55}]}", Nutrient.class);
        // This nutrient has no value and one measure that has only a label. The parcel must
        // therefore carry missing fields: getValue comes back null and the measures still compare
        // equal.
        Nutrient unmeasured = new com.google.gson.Gson().fromJson("{\"name\":\"Energy\","
                + "\"group\":\"Proximates\",\"unit\":\"kcal\",\"measures\":[{\"label\":\"cup\"}]}", Nutrient.class);
        food.setNutrients(List.of(water, unmeasured));
        Parcel parcel = Parcel.obtain();
        food.writeToParcel(parcel, 0);
        // Writing leaves the read position at the end of the parcel, so it is rewound to 0 before
        // createFromParcel reads it back.
        parcel.setDataPosition(0);
        Food copy = Food.CREATOR.createFromParcel(parcel);

        assertEquals(food, copy);
        assertTrue(copy.isFavorite());
        Nutrient copied = copy.getNutrients().get(0);
        assertEquals("Water", copied.getName());
        assertEquals(74.91, copied.getValue(), 0);
        assertEquals(water.getMeasures(), copied.getMeasures());
        assertNull(copy.getNutrients().get(1).getValue());
        assertEquals(unmeasured.getMeasures(), copy.getNutrients().get(1).getMeasures());
    }
}
