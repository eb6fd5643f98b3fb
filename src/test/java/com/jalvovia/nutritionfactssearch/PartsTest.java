/*
 * Tests four lower-level parts without driving the main screen. The first is the c.a_2 chain's
 * threading and cancellation. The others are FoodStore writing flags into the search table,
 * NutritionDatabaseHelper closing only after every open is matched, and ResultItemBinding's view
 * mapping and deferred rebinding. Database helpers are reset before each test so that no state
 * carries over from an earlier one.
 */
package com.jalvovia.nutritionfactssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvovia.nutritionfactssearch.data.database.NutritionDatabaseHelper;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.source.FlagsBuilder;
import com.jalvovia.nutritionfactssearch.data.source.FoodStore;
import com.jalvovia.nutritionfactssearch.databinding.ResultItemBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Before
    public void freshDatabases() {
        AppTestSupport.resetDatabaseHelpers();
    }

    @Test
    public void rxRunsWorkInBackgroundDeliversOnMainAndCancels() {
        // The work body adds its thread first and the delivery callback adds its thread second.
        // Index 0 must differ from the main looper's thread and index 1 must equal it.
        List<Thread> threads = new ArrayList<>();
        c.a_2<String> source = c.a_2.a(new c.e_2<String>() {
            @Override
            public void call(c.s<? super String> subscriber) {
                threads.add(Thread.currentThread());
                subscriber.a("done");
                subscriber.b_();
            }
        }).b(c.g.j.a()).a(c.a.b.a_2.a());

        List<String> delivered = new ArrayList<>();
        c.t subscription = source.a((c.c.b_2<String>) value -> {
            threads.add(Thread.currentThread());
            delivered.add(value);
        });
        AppTestSupport.waitFor("delivery", () -> !delivered.isEmpty());
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
        // Once "done" and the completion call have both run, the returned subscription's a() must
        // return true.
        assertTrue("completed subscription is unsubscribed", subscription.a());

        List<String> cancelled = new ArrayList<>();
        // The second subscription is given to serial and serial.b() is called before any idle. The
        // twenty idles that follow give delivery every chance to happen, and nothing may arrive.
        c.h.f serial = new c.h.f();
        serial.a(source.a((c.c.b_2<String>) cancelled::add));
        serial.b();
        for (int i = 0; i < 20; i++) {
            AppTestSupport.idle();
        }
        assertTrue(cancelled.isEmpty());
    }

    /**
     * The NDB_No is passed as a bind argument, not pasted into the SQL.
     */
    private static Cursor row(String ndbNo) {
        SQLiteDatabase db = NutritionDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getReadableDatabase();
        return db.rawQuery("SELECT * FROM search WHERE NDB_No = ?", new String[]{ndbNo});
    }

    @Test
    public void saveUpdatesTheExistingRowAndLeavesUnsetFlagsAlone() {
        // The first save sets favorite and saved-results. The second sets history, clears
        // saved-results and never touches favorite. So the single row must end with favorite 1,
        // history 1 and saved-results 0, and the food must not be inserted twice.
        FoodStore store = new FoodStore(RuntimeEnvironment.getApplication());
        Food food = new Food("09040", "Bananas, raw", "0900", null, -1, -1);
        List<Boolean> saved = new ArrayList<>();
        store.saveFood(food, new FlagsBuilder().setFavorite(true).setSavedResults(true).build())
                .a((c.c.b_2<Boolean>) saved::add);
        // The second save waits for the first so that the two writes cannot interleave.
        AppTestSupport.waitFor("first save", () -> saved.size() == 1);
        store.saveFood(food, new FlagsBuilder().setHistory(true).setSavedResults(false).build())
                .a((c.c.b_2<Boolean>) saved::add);
        AppTestSupport.waitFor("second save", () -> saved.size() == 2);

        try (Cursor cursor = row("09040")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("is_favorite_flag")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("is_history_flag")));
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("is_saved_results_flag")));
        }
    }

    @Test
    public void databaseClosesOnlyWhenEveryOpenerHasClosed() {
        // The helper is opened twice, writable then readable, so two closes are expected. After
        // the first close the database must still be open.
        NutritionDatabaseHelper helper = NutritionDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.getReadableDatabase();
        helper.close();
        assertTrue(db.isOpen());
        helper.close();
        assertFalse(db.isOpen());
    }

    @Test
    public void bindingMapsTaggedAndIdViewsAndRebindsOnceOnTheMainThread() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ResultItemBinding binding = ResultItemBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), parent, false);
        // The root view from e() carries the binding as a tag, and views with ids map to fields.
        // For example, valueLeft is the no_info_message_title view and name is child 0 of header.
        assertSame(binding, binding.e().getTag(com.a.a.a.b_2.dataBinding));
        assertSame(binding.e().findViewById(R.id.list), binding.list);
        assertSame(binding.e().findViewById(R.id.no_info_message_title), binding.valueLeft);
        assertSame(binding.header.getChildAt(0), binding.name);

        // Two setFood calls leave the name empty until idle, after which only "second" is shown.
        // The binding applies the latest food once, later, on the main thread, and c() must then
        // return false.
        binding.setFood(new Food("1", "first", "0100", null, 0, 1));
        binding.setFood(new Food("2", "second", "0100", null, 1, 1));
        assertEquals("", binding.name.getText().toString());
        AppTestSupport.idle();
        assertEquals("second", binding.name.getText().toString());
        assertFalse(binding.c());
    }
}
