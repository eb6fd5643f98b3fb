/*
 * Gson target for the object under a report's food key, holding one Food. ReportResponse wraps it.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodResponse {

    @Expose
    @SerializedName("food")
    private Food food;

    public Food getFood() {
        return food;
    }
}
