/*
 * Loads nutrient details for each food of a list in place and returns that same list. A failed
 * load does not stop the loop; it records an error code on that food instead. The call method of
 * the c.c.d_2 interface delegates to fetchDetails.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import android.content.Context;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class DetailsFetcher implements c.c.d_2<List<Food>, List<Food>> {
    final SavedResultsRepository repository;
    final Context context;

    DetailsFetcher(SavedResultsRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public List<Food> fetchDetails(List<Food> foods) {
        // load the nutrients of each food individually
        for (Food food : foods) {
            try {
                // repository.store is the FoodStore of the repository that created this fetcher.
                food.loadNutrients(context, repository.store);
            } catch (Exception e) {
                e.printStackTrace();
                // a missing connection is marked with 0, any other failure with 1
                if (e.toString().contains("no internet")) food.setLoadErrorCode(0);
                else food.setLoadErrorCode(1);
            }
        }
        return foods;
    }

    @Override
    public List<Food> call(List<Food> foods) {
        return fetchDetails(foods);
    }
}
