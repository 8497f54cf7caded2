package com.pelrorex.analysis.betstats;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * This is a subclass of {@link Application} used to provide shared objects for this app,
 * such as the {@link Tracker}.
 */
public class AnalyticsApplication extends Application {

    private Tracker mTracker;
    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Synchronized so that concurrent callers run the null check and the initialisation one at
        // a time.
        if (mTracker == null) {
            GoogleAnalytics.getInstance(this);
        }
        return mTracker;
    }
}
