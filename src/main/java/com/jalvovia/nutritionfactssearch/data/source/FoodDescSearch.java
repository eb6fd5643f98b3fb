/*
 * Searches a food description table for rows whose long description contains every word of a
 * filter. buildWhereClause turns the filter into AND-ed LIKE terms, and FoodDescQuery adds paging.
 * queryFoods opens the database, reads each row into a Food and closes it again. search() hands
 * out a QueryBase over this class as the entry point.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvovia.nutritionfactssearch.data.database.SmallReferenceDatabaseHelper;
import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.ArrayList;
import java.util.List;

public class FoodDescSearch {

	private SmallReferenceDatabaseHelper helper;
	private SQLiteDatabase database;

	public FoodDescSearch(Context context) {
		helper = SmallReferenceDatabaseHelper.getInstance(context);
	}
	
	private Food readFood(Cursor cursor) {
		String ndbNo = cursor.getString(cursor.getColumnIndexOrThrow("NDB_No"));
        String name =  cursor.getString(cursor.getColumnIndexOrThrow("Long_Desc"));
        String foodGroup =  cursor.getString(cursor.getColumnIndexOrThrow("FdGrp_Cd"));
        // Only three columns are read; the nutrient JSON is passed as null and the favorite flag
        // and change time as -1.
        return new Food(ndbNo, name, foodGroup, null, -1, -1);
	}

	List<Food> queryFoods(final String sql) {
		openDatabase();
		List<Food> flaggedFoods = new ArrayList<>();
		Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			flaggedFoods.add(readFood(cursor));
		}
		cursor.close();
		closeDatabase();
		return flaggedFoods;
	}

	final String buildWhereClause(String filter) {
		String whereStatement = "";
        // Split is on single spaces. "egg white" gives Long_Desc LIKE '%egg%' AND Long_Desc LIKE
        // '%white%'. "egg  white" also yields an empty word, whose LIKE '%%' term matches every
        // row.
        String[] split = filter.split(" ");
        for (String word : split) {
            // quotes are doubled so the word stays inside the string literal
            whereStatement += "Long_Desc LIKE '%" + word.replace("'", "''") + "%' AND ";
		}
		//strip final ANDs
		whereStatement = whereStatement.substring(0, whereStatement.length() - 5);
		return whereStatement;
	}
	
	private void openDatabase() {
		database = helper.getWritableDatabase();
	}
	
	private void closeDatabase() {
		// Closing the helper after each query means the next queryFoods call reopens it.
		helper.close();
	}

	public QueryBase<List<Food>> search() {
		return new QueryBase<>(new FoodDescQuery(this));
	}


}
