/*
 * Provides one shared SQLite helper for the app's nutritionAppData.db database, which holds the
 * search table built by SearchTableSchema. Callers get it through getInstance. Each
 * getReadableDatabase or getWritableDatabase call must be paired with a close call, because a
 * counter keeps the connection open until every opener has closed it.
 */
package com.jalvovia.nutritionfactssearch.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NutritionDatabaseHelper extends SQLiteOpenHelper {


    private static final int DATABASE_VERSION = 1;
    private static NutritionDatabaseHelper instance;
    /**
     * Counts database gets that have not yet been closed. For example, two gets followed by one
     * close leave the connection open, and the second close shuts it.
     */
    private int openCount = 0;

    private NutritionDatabaseHelper(Context context) {
        super(context, "nutritionAppData.db", null, DATABASE_VERSION);
    }

    public static synchronized NutritionDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The helper keeps the application context, not the context of whichever caller
            // arrived first.
            instance = new NutritionDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public synchronized void close() {
        openCount--;
        if (openCount <= 0) {
            super.close();
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        openCount++;
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        openCount++;
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database is first created, so a new database starts with the search
        // table.
        SearchTableSchema.createSearchTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
