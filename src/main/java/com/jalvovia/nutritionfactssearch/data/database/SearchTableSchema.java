/*
 * Defines the search table that NutritionDatabaseHelper creates on a new database. Each row holds
 * a food's number, description and group, plus favorite, history and saved-results flags.
 */
package com.jalvovia.nutritionfactssearch.data.database;

import android.database.sqlite.SQLiteDatabase;

public class SearchTableSchema {

    static void createSearchTable(SQLiteDatabase db) {
        // Each flag column defaults to 0, so a new row starts unflagged, and its paired
        // change-time column stays null until it is set. json_raw_ keeps raw text for each row.
        db.execSQL("CREATE TABLE search(" +
                " _id INTEGER PRIMARY KEY, " +
                "NDB_No" + " TEXT, " +
                "Long_Desc" + " TEXT, " +
                "FdGrp" + " TEXT, " +
                "is_favorite_flag" + " INTEGER DEFAULT 0, " +
                "is_favorite_flag_change_time" + " INTEGER, " +
                "is_history_flag" + " INTEGER DEFAULT 0, " + // 0 - false, 1 - true
                "is_history_flag_change_time" + " INTEGER, " + // time of the last change
                "is_saved_results_flag" + " INTEGER DEFAULT 0, " + // 0 - false, 1 - true
                "is_saved_results_flag_change_time" + " INTEGER, " + // time of the last change
                "json_raw_" + " TEXT" +
                " )");
    }


}
