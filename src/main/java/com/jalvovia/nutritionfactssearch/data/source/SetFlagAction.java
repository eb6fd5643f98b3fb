/*
 * Sets one flag column to a value on every row of the search table in one transaction and stamps
 * all rows with the current time. Success sends true to s.a. Any exception is sent to s.a instead,
 * and endTransaction then rolls the change back.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.ContentValues;

import c.e_2;
import c.s;

class SetFlagAction implements e_2<Boolean> {
    final FoodStore store;
    final SearchFlag flag;
    final int value;

    SetFlagAction(FoodStore store, SearchFlag flag, int value) {
        this.store = store;
        this.flag = flag;
        this.value = value;
    }

    public void emit(s<? super Boolean> s) {
        long changeTime = System.currentTimeMillis();
        store.openDatabase();
        store.database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(flag.getFlagColumn(), value);
            // The time is stored as the decimal string of System.currentTimeMillis, as
            // SaveFoodsAction does.
            values.put(flag.getChangeTimeColumn(), "" + changeTime);
            // A null where clause and null arguments make the update apply to all rows.
            store.database.update("search", values, null, null);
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
