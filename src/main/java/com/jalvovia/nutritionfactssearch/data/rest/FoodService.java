package com.jalvovia.nutritionfactssearch.data.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvovia.nutritionfactssearch.R;
import com.jalvovia.nutritionfactssearch.data.model.Food;
import com.jalvovia.nutritionfactssearch.data.model.ReportResponse;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads a food's report, with its nutrients, from the USDA report service named by the
 * usda_report_url setting.
 */
public class FoodService {

    /**
     * Fails with a message containing "no internet" when the device has no connection, and with
     * another message when the service does not answer with a report.
     */
    public static Food loadFood(Context context, Food food) throws Exception {
        // Connectivity is checked first, so an offline device fails with the "no internet" message
        // instead of a network exception.
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new Exception("no internet connection");
        }
        // The food's ndbNo fills the format argument of the usda_report_url string.
        URL url = new URL(context.getString(R.string.usda_report_url, food.getNdbNo()));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int status = connection.getResponseCode();
            // Any status but 200 fails, including other 2xx codes and redirects.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new Exception("report service answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ReportResponse response = new Gson().fromJson(
                        new InputStreamReader(in, StandardCharsets.UTF_8), ReportResponse.class);
                // Gson returns null for an empty body. A reply missing the report or its food also
                // counts as no report.
                if (response == null || response.getReport() == null
                        || response.getReport().getFood() == null) {
                    throw new Exception("report service sent no report");
                }
                return response.getReport().getFood();
            }
        } finally {
            // Runs on every path, including the status and parse failures above.
            connection.disconnect();
        }
    }
}
