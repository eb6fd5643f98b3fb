package com.jalvovia.nutritionfactssearch.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jalvovia.nutritionfactssearch.R;

/**
 * Explains why the report service could not give a food's nutrients.
 */
public class ApiProblemMessageActivity extends Activity {
    /**
     * Shows only the static layout. It reads no extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_problem_message);
    }
}
