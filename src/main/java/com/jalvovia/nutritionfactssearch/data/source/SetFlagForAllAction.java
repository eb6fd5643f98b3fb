/*
 * Sets one flag column to a value on the rows of the given foods, matching each by NDB_No, in one
 * transaction with one shared change time. Foods without a row are skipped, since nothing is
 * inserted. An empty list changes nothing and still reports true. Exceptions go to s.a and roll
 * back every update in the batch.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.ContentValues;

import c.e_2;
import c.s;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class SetFlagForAllAction implements e_2<Boolean> {
    final FoodStore store;
    final List<Food> foods;
    final SearchFlag flag;
    final int value;

    SetFlagForAllAction(FoodStore store, List<Food> foods, SearchFlag flag, int value) {
        this.store = store;
        this.foods = foods;
        this.flag = flag;
        this.value = value;
    }

    public void emit(s<? super Boolean> s) {
        long changeTime = System.currentTimeMillis();
        store.openDatabase();
        store.database.beginTransaction();
        try {
            for (Food food : foods) {
                ContentValues values = new ContentValues();
                values.put(flag.getFlagColumn(), value);
                values.put(flag.getChangeTimeColumn(), "" + changeTime);
                // An update that matches no row returns 0 and is ignored, not treated as an error.
                store.database.update("search", values, "NDB_No=?", new String[]{food.getNdbNo()});
            }
            store.database.setTransactionSuccessful();
            s.a(true);
        } catch (Exception e) {
            s.a(e);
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
