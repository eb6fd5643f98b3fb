/*
 * Application subclass that creates one analytics tracker from the global_tracker XML the first
 * time getTracker is called. Because getTracker is synchronized, concurrent first calls still
 * build only one tracker.
 */
package com.jalvovia.nutritionfactssearch;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class App extends Application {
  private Tracker tracker;

  /**
   * Gets the default {@link Tracker} for this {@link Application}.
   * @return tracker
   */
  synchronized public Tracker getTracker() {
    if (tracker == null) {
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      tracker = analytics.newTracker(R.xml.global_tracker);
    }
    return tracker;
  }

  @Override public void onCreate() {
    super.onCreate();
  }
}
