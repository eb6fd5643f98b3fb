/*
 * Registers a connectivity broadcast receiver while the activity is resumed and removes it on
 * pause. On each broadcast it checks the active network and calls the listener's onConnected or
 * onDisconnected. It also reads the tracker from the App application object.
 */
package com.jalvovia.nutritionfactssearch.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvovia.nutritionfactssearch.App;
import com.google.android.gms.analytics.Tracker;

/**
 * Tells its connectivity listener when the connection changes while the activity is resumed,
 * and hands on the app's tracker.
 */
public abstract class BaseActivity extends Activity {
    /**
     * May stay null, and then broadcasts are ignored.
     */
    private ConnectivityListener connectivityListener;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (connectivityListener == null) {
                return;
            }
            // The network state is read fresh from ConnectivityManager at each broadcast rather
            // than from the intent.
            ConnectivityManager connectivity =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                connectivityListener.onConnected();
            } else {
                connectivityListener.onDisconnected();
            }
        }
    };

    public void setConnectivityListener(ConnectivityListener listener) {
        this.connectivityListener = listener;
    }

    /**
     * getApplication() must be an App, or this cast throws ClassCastException.
     */
    public Tracker getTracker() {
        return ((App) getApplication()).getTracker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause. Android calls onPause after every onResume, so
        // each register is matched and unregisterReceiver never meets a receiver that is not
        // registered.
        registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }
}
