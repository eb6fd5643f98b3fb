/*
 * Reads and writes the "search" table, where each food row holds favorite, history and
 * saved-results flags, each with its own change time. The query and flag methods wrap action
 * objects (QueryFlaggedAction, SetFlagAction, SetFlagForAllAction, SaveFoodsAction) in c.a_2
 * values. Those actions use the package-private database and context fields directly, calling
 * openDatabase before their work and closeDatabase after it. updateFood is the one method here
 * that writes straight to the database when called.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.jalvovia.nutritionfactssearch.data.database.NutritionDatabaseHelper;
import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.ArrayList;
import java.util.List;

public class FoodStore {

    /**
     * SaveFoodsAction passes this URI to notifyChange after it inserts new rows.
     */
    public static final Uri SEARCH_URI = Uri.parse("sqlite://" + "com.jalvovia.nutritionfactssearch" + "/" + "search");
    /**
     * Set by openDatabase and read directly by the action classes between their openDatabase and
     * closeDatabase calls.
     */
    SQLiteDatabase database;
    /**
     * SaveFoodsAction uses this context to reach the content resolver.
     */
    Context context;

    private NutritionDatabaseHelper helper;

    public FoodStore(Context context) {
        this.context = context;
        helper = NutritionDatabaseHelper.getInstance(context);
    }


    /**
     * The favorite flag is read from is_favorite_flag and the change time from the change-time
     * column of the flag the query selected on.
     */
    public static Food readFood(Cursor cursor, SearchFlag flag) {
        // Every listed column must be in the cursor or getColumnIndexOrThrow throws, so queries
        // feeding this method select whole rows.
        String ndbNo = cursor.getString(cursor.getColumnIndexOrThrow("NDB_No"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("Long_Desc"));
        String foodGroup = cursor.getString(cursor.getColumnIndexOrThrow("FdGrp"));
        String rawJson = cursor.getString(cursor.getColumnIndexOrThrow("json_raw_"));
        int favoriteFlag = cursor.getInt(cursor.getColumnIndexOrThrow("is_favorite_flag"));
        long changeTime = cursor.getLong(cursor.getColumnIndexOrThrow(flag.getChangeTimeColumn()));
        return new Food(ndbNo, name, foodGroup, rawJson, favoriteFlag, changeTime);
    }

    final void openDatabase() {
        database = helper.getWritableDatabase();
    }

    /**
     * Reads from the cursor's current position to its end and leaves closing the cursor to the
     * caller.
     */
    final List<Food> readFoods(Cursor cursor, SearchFlag flag) {
        List<Food> foods = new ArrayList<>();
        while (cursor.moveToNext()) foods.add(readFood(cursor, flag));
        return foods;
    }

    final void closeDatabase() {
        // Closes the whole helper, so the next openDatabase gets a fresh database from it.
        helper.close();
    }

    public c.a_2<List<Food>> queryFlagged(SearchFlag searchFlag) {
        // The SQL and row reading happen in QueryFlaggedAction's emit method, not here.
        return c.a_2.a(new QueryFlaggedAction(this, searchFlag)).b(c.g.j.a()).a(c.g.j.a());
    }

    public c.a_2<Boolean> setFlag(SearchFlag searchFlag, int flagValue) {
        // Applies to every row of the table and stamps all of them with one change time.
        return c.a_2.a(new SetFlagAction(this, searchFlag, flagValue));
    }

    public c.a_2<Boolean> saveFood(Food food, FlagUpdate flagUpdate) {
        List<Food> foods = new ArrayList<>();
        foods.add(food);
        return saveFoods(foods, flagUpdate);
    }

    public c.a_2<Boolean> setFlagForAll(List<Food> foodSet, SearchFlag flag, int flagValue) {
        // Rows are matched by NDB_No, and a food with no row is skipped rather than inserted.
        return c.a_2.a(new SetFlagForAllAction(this, foodSet, flag, flagValue));
    }

    public c.a_2<Boolean> saveFoods(List<Food> foods, FlagUpdate flagUpdate) {
        return c.a_2.a(new SaveFoodsAction(this, foods, flagUpdate)).b(c.g.j.a()).a(c.a.b.a_2.a());
    }

    /**
     * updates the stored nutrient json of the row where ndb_no == item ndb_no
     */
    public void updateFood(Food food) {
        // Runs on the caller's thread, opening and closing the helper itself.
        openDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("json_raw_", food.getNutrientsJson());
            // If no row has this NDB_No, nothing is changed and no row is added.
            database.update("search", values, "NDB_No=?", new String[]{food.getNdbNo()});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Errors are only logged; without setTransactionSuccessful, endTransaction rolls the
            // update back.
            Log.d("SavedFoodSearchesSource", "Error while trying to update food item " + e.toString());
        } finally {
            database.endTransaction();
            closeDatabase();
        }
    }
}
