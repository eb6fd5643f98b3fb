/*
 * Gives shared access to the sr27plussmall.db database, which SQLiteAssetHelper copies from the
 * app's assets on first open instead of building it with SQL. getInstance creates one instance,
 * bound to the application context, and returns it to every later caller.
 */
package com.jalvovia.nutritionfactssearch.data.database;

import android.content.Context;

public class SmallReferenceDatabaseHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    private static final int DATABASE_VERSION = 1;
    private static SmallReferenceDatabaseHelper instance;

    private SmallReferenceDatabaseHelper(Context context) {
        super(context, "sr27plussmall.db", null, DATABASE_VERSION);
    }

    public static synchronized SmallReferenceDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SmallReferenceDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

}
