/*
 * Settings screen that shares the app's drawer, toolbar and banner ad and holds a single
 * notifications switch. The switch mirrors the "notificationsSwitchString" entry in the
 * "My_PREFERENCE" preferences, where "1" means on and "0" means off; AnalyticsApplication writes
 * "1" on first start. loadSettings sets the switch from that entry while the screen is built. The
 * save button runs saveSettings, which subscribes to or unsubscribes from the "Predictions" topic
 * only when the switch differs from the stored value, then shows a confirmation snackbar.
 */
package com.pelrorex.analysis.betstats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelrorex.analysis.betstats.pojos.Configuration;

public class SettingsActivity extends BaseActivity {

    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //set layout
        setContentView(R.layout.activity_settings);

        // set toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // An empty title keeps any title text off the toolbar.
        getSupportActionBar().setTitle("");

        // set drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        // Navigation view
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Index 2 is the third drawer entry, which is marked checked while this screen is open.
        navigationView.getMenu().getItem(2).setChecked(true);

        //tracking
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The application creates the tracker once and hands the same instance to every caller.
        mTracker = application.getDefaultTracker();
        sendScreenImageName();

        // load banner ad
        final AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        //load settings
        loadSettings();

        final Button btnSettings = (Button) findViewById(R.id.SaveSettingsBtn);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving runs first, so the snackbar appears only after the preference has been
                // committed.
                saveSettings();

                Snackbar snack = Snackbar.make(findViewById(android.R.id.content), getString(R.string.settings_saved), Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
                snack.show();
            }
        });

    }

    /**
     * Load user settings
     */
    public void loadSettings() {
        SharedPreferences sharedPref = getSharedPreferences("My_PREFERENCE", Context.MODE_PRIVATE);
        String notificationsSwitchVa = sharedPref.getString("notificationsSwitchString", null);
        Switch notificationsSwitch = (Switch) findViewById(R.id.notificationsSwitch);
        // Starts as true, so a missing entry or any value other than "1" or "0" shows the switch
        // as on.
        Boolean notificationsSwitchValue = true;
        if (notificationsSwitchVa != null && notificationsSwitchVa.equals("1"))
            notificationsSwitchValue = true;
        else if (notificationsSwitchVa != null && notificationsSwitchVa.equals("0"))
            notificationsSwitchValue = false;

        notificationsSwitch.setChecked(notificationsSwitchValue);

    }

    /**
     * Save user settings
     */
    public void saveSettings() {
        String temp = "en";
        configuration = new Configuration();
        if (configuration.getLanguageForNotifications() != null) {
            temp = configuration.getLanguageForNotifications();
        }

        SharedPreferences sharedPref = getSharedPreferences("My_PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // NOTIFICATIONS
        String notificationsSwitchValue = sharedPref.getString("notificationsSwitchString", null);
        Switch notificationsSwitch = (Switch) findViewById(R.id.notificationsSwitch);
        boolean notificationsSwitchVal = notificationsSwitch.isChecked();
        // Only a change has any effect. With the switch on and "0" stored, it writes "1" and
        // subscribes. With the switch off and "1" stored, it unsubscribes and writes "0". The two
        // matching cases leave both the preference and the subscription as they are.
        if (notificationsSwitchVal && notificationsSwitchValue.equals("0")) {
            editor.putString("notificationsSwitchString", "1");
            FirebaseMessaging.getInstance().subscribeToTopic("Predictions");
        } else if (notificationsSwitchVal && notificationsSwitchValue.equals("1")) {
        } else if (notificationsSwitchVal == false && notificationsSwitchValue.equals("1")) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Predictions");
            editor.putString("notificationsSwitchString", "0");
        } else if (notificationsSwitchVal == false && notificationsSwitchValue.equals("0")) {
        }

        // commit writes synchronously; when nothing changed it commits an empty edit.
        editor.commit();

    }

    /**
     * Tracking method
     */
    private void sendScreenImageName() {
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // handle visibility of refresh button
        menu.findItem(R.id.action_refresh).setVisible(false);
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendScreenImageName();
    }
}
