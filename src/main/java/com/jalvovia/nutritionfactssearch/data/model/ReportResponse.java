/*
 * Top-level Gson target for a food report response. Its report key holds a FoodResponse, which in
 * turn holds the Food.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportResponse {

    @Expose
    @SerializedName("report")
    private FoodResponse report;

    public FoodResponse getReport() {
        return report;
    }

}
