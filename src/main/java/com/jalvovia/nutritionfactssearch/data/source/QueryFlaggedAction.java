/*
 * Reads every row of the search table whose given flag column is 1, newest change first, and
 * passes the list to s.a. The database is opened before the query and closed after the cursor is
 * read.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.database.Cursor;

import c.e_2;
import c.s;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class QueryFlaggedAction implements e_2<List<Food>> {
    final FoodStore store;
    final SearchFlag flag;

    QueryFlaggedAction(FoodStore store, SearchFlag flag) {
        this.store = store;
        this.flag = flag;
    }

    public void emit(s<? super List<Food>> s) {
        // For HISTORY this gives: SELECT * FROM search WHERE is_history_flag = 1 ORDER BY
        // is_history_flag_change_time DESC.
        String sql = String.format("SELECT * FROM %s WHERE %s = %s ORDER BY %s DESC",
                "search", flag.getFlagColumn(), 1, flag.getChangeTimeColumn());
        store.openDatabase();
        Cursor cursor = store.database.rawQuery(sql, null);
        final List<Food> flaggedFoods = store.readFoods(cursor, flag);
        cursor.close();
        store.closeDatabase();
        s.a(flaggedFoods);
    }

    @Override
    public void call(s<? super List<Food>> subscriber) {
        emit(subscriber);
    }
}
