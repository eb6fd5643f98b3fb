package com.jalvovia.nutritionfactssearch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.data.database.NutritionDatabaseHelper;
import com.jalvovia.nutritionfactssearch.data.database.SmallReferenceDatabaseHelper;
import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import usda.UsdaReportServer;

/** Waits for the app's background work and reads what a screen shows. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Drops the app's database helpers, which are process-wide singletons holding the previous
     * test's application; Robolectric gives each test a new one.
     */
    public static void resetDatabaseHelpers() {
        for (Class<?> helper : new Class<?>[]{NutritionDatabaseHelper.class,
                SmallReferenceDatabaseHelper.class}) {
            try {
                // Found by name. Renaming the field in either helper makes this throw.
                Field instance = helper.getDeclaredField("instance");
                instance.setAccessible(true);
                // The field is static, so there is no receiver to pass.
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the USDA report stand-in and drops the previous test's database helpers. */
    public static void startService() {
        try {
            UsdaReportServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        resetDatabaseHelpers();
    }

    /** Starts the USDA report stand-in, then the app's launcher activity on fresh databases. */
    public static MainActivity startApp() {
        // Runs the service first so that the activity's first requests find it answering.
        startService();
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock time, because background threads run in real time while the looper's clock is
        // advanced by hand.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
        }
        // One more pass delivers whatever the condition's change queued on the main thread.
        idle();
    }

    public static void idle() {
        // Runs main-looper tasks due within 20 ms, then sleeps briefly so background threads can
        // post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The row views of a list, by adapter position (rows stand in columns by position). */
    public static List<View> rows(ViewGroup list) {
        // The list's first child holds one view per column. Rows are dealt across those columns in
        // turn.
        ViewGroup content = (ViewGroup) list.getChildAt(0);
        int columns = content.getChildCount();
        List<View> rows = new ArrayList<>();
        for (int position = 0; ; position++) {
            if (columns == 0) {
                return rows;
            }
            // With 2 columns, position 5 is child 2 of column 1.
            ViewGroup column = (ViewGroup) content.getChildAt(position % columns);
            // Stops at the first column that lacks the next row. An empty content gives no rows.
            if (position / columns >= column.getChildCount()) {
                return rows;
            }
            rows.add(column.getChildAt(position / columns));
        }
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so unset labels do not shift the indexes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
