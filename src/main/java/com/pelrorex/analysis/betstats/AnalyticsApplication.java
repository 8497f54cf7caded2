package com.pelrorex.analysis.betstats;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * This is a subclass of {@link Application} used to provide shared objects for this app,
 * such as the {@link Tracker}.
 */
public class AnalyticsApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notifications are on until the user turns them off, as the settings screen shows them,
        // so the first start subscribes and stores that for saveSettings to compare with.
        SharedPreferences sharedPref = getSharedPreferences("My_PREFERENCE", Context.MODE_PRIVATE);
        if (sharedPref.getString("notificationsSwitchString", null) == null) {
            FirebaseMessaging.getInstance().subscribeToTopic("Predictions");
            sharedPref.edit().putString("notificationsSwitchString", "1").commit();
        }
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Synchronized so that concurrent callers run the null check and the initialisation one at
        // a time.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }
}
