package com.jalvovia.nutritionfactssearch.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page, or any address, in the app that views it.
 */
public class RateUsHelper {

    public static void show(Context context) {
        // Builds the store address from this app's own package name.
        openUrl(context, "market://details?id=" + context.getPackageName());
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Android refuses an activity start from a non-Activity context unless the intent asks
            // for a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
