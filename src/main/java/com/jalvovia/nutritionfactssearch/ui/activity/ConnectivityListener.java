package com.jalvovia.nutritionfactssearch.ui.activity;

/**
 * Told when the device's connection comes and goes.
 */
public interface ConnectivityListener {
    /**
     * Called on the main thread by BaseActivity's receiver, and only while that activity is
     * resumed.
     */
    void onConnected();

    void onDisconnected();
}
