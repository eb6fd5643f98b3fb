/*
 * Upserts a list of foods into the search table in one transaction. It writes only the flags whose
 * FlagUpdate value is not -1, stamping each with the same change time. Each food is first updated
 * by NDB_No and inserted only when that update did not hit exactly one row. The outcome or
 * exception goes to s.a, and content observers are notified only if at least one insert happened.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.ContentValues;

import c.e_2;
import c.s;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class SaveFoodsAction implements e_2<Boolean> {
    final FoodStore store;
    final List<Food> foods;
    final FlagUpdate update;

    SaveFoodsAction(FoodStore store, List<Food> foods, FlagUpdate update) {
        this.store = store;
        this.foods = foods;
        this.update = update;
    }

    public void emit(s<? super Boolean> s) {
        boolean insertOccurred = false;
        // One timestamp for the whole batch gives every saved food the same change time.
        long changeTime = System.currentTimeMillis();
        store.openDatabase();
        store.database.beginTransaction();
        try {
            for (Food food : foods) {
                ContentValues initialValues = new ContentValues();
                // Put the attributes in the row to insert
                initialValues.put("NDB_No", "" + food.getNdbNo());
                // Concatenating with "" stores a null field as the text "null", not as SQL NULL.
                initialValues.put("Long_Desc", "" + food.getName());
                initialValues.put("FdGrp", "" + food.getFoodGroup());
                // A -1 value keeps the column out of the values. An update then keeps the row's
                // existing flag and time, and an insert does not set them.
                if (update.getFavorite() != -1) {
                    initialValues.put("is_favorite_flag", "" + update.getFavorite());
                    initialValues.put("is_favorite_flag_change_time", "" + changeTime);
                }
                if (update.getHistory() != -1) {
                    initialValues.put("is_history_flag", "" + update.getHistory());
                    initialValues.put("is_history_flag_change_time", "" + changeTime);
                }
                if (update.getSavedResults() != -1) {
                    initialValues.put("is_saved_results_flag", "" + update.getSavedResults());
                    initialValues.put("is_saved_results_flag_change_time", "" + changeTime);
                }
                int result = store.database.update("search", initialValues, "NDB_No=?",
                        new String[]{food.getNdbNo()});
                if (result == 1) continue; // if there was an update, no insert necessary
                // insertOrThrow throws on failure, which skips setTransactionSuccessful, so
                // endTransaction rolls back every food in the batch.
                store.database.insertOrThrow("search", null, initialValues);
                insertOccurred = true;
            }
            if (insertOccurred)
                store.context.getContentResolver().notifyChange(FoodStore.SEARCH_URI, null);
            store.database.setTransactionSuccessful();
            s.a(true);
        } catch (Exception se) {
            // The exception is passed to s.a instead of propagating.
            s.a(se);
        } finally {
            store.database.endTransaction();
            store.closeDatabase();
        }
    }

    @Override
    public void call(s<? super Boolean> subscriber) {
        emit(subscriber);
    }
}
