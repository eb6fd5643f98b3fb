/*
 * Click handler that Food.bindErrorMessage sets on the API-problem detail text. A click opens
 * ApiProblemMessageActivity, started from the context of the TextView given at construction rather
 * than from the clicked view.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvovia.nutritionfactssearch.ui.activity.ApiProblemMessageActivity;

final class ApiProblemClickListener implements View.OnClickListener {
    final TextView view;

    ApiProblemClickListener(TextView view) {
        this.view = view;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.view.getContext(), ApiProblemMessageActivity.class);
        this.view.getContext().startActivity(intent);
    }
}
