/*
 * Adapts FoodDescSearch to the c.c.e interface by building a paged SELECT over FOOD_DES from a
 * filter string and running it.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class FoodDescQuery implements c.c.e<String, Integer, Integer, List<Food>> {
    final FoodDescSearch search;

    FoodDescQuery(FoodDescSearch search) {
        this.search = search;
    }

    @Override
    public List<Food> a(String filter, Integer offset, Integer limit) {
        // SQLite reads "LIMIT a,b" as offset a and count b.
        String sql = "SELECT * FROM FOOD_DES WHERE " + search.buildWhereClause(filter)
                + " LIMIT " + offset + "," + limit;
        // For filter "egg", offset 20 and limit 10, the SQL ends in "Long_Desc LIKE '%egg%' LIMIT
        // 20,10".
        return search.queryFoods(sql);
    }
}
