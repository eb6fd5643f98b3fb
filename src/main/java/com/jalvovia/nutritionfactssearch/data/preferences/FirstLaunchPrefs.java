/*
 * Tracks whether the app is on its first launch with one boolean in the default shared
 * preferences. isFirstLaunch reads true until clearFirstLaunch has stored false.
 */
package com.jalvovia.nutritionfactssearch.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FirstLaunchPrefs {

    private static final String FIRST_LAUNCH_TRACKING_KEY = "first_launch_tracking_key";

    public static boolean isFirstLaunch(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(FIRST_LAUNCH_TRACKING_KEY, true);
    }

    public static void clearFirstLaunch(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(FIRST_LAUNCH_TRACKING_KEY, false);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isFirstLaunch call already sees false.
        editor.apply();
    }
}
