/*
 * Checks the notification setting, which is stored as "1" or "0" under one key of the
 * My_PREFERENCE preferences and matched by the subscription to the Predictions messaging topic.
 * When nothing is stored, the application's start stores "1" and subscribes. Saving from
 * SettingsActivity writes the switch state and changes the subscription, and a new screen shows
 * the stored value.
 */
package com.pelrorex.analysis.betstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Switch;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static String stored() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("My_PREFERENCE", Context.MODE_PRIVATE);
        // This returns null when the key is absent, so a test can tell an unset value from "0".
        return preferences.getString("notificationsSwitchString", null);
    }

    private static boolean subscribed() {
        return FirebaseMessaging.getInstance().getTopics().contains("Predictions");
    }

    @Test
    public void startSubscribesStoresOnAndKeepsOneTracker() {
        // the application has started with nothing stored
        assertEquals("1", stored());
        assertTrue(subscribed());
        // one tracker for the whole application
        AnalyticsApplication application = (AnalyticsApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getDefaultTracker());
        assertSame(application.getDefaultTracker(), application.getDefaultTracker());
    }

    @Test
    public void savingTurnsNotificationsOffAndOnAgain() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertNotNull(activity.findViewById(R.id.toolbar));
        Switch notifications = activity.findViewById(R.id.notificationsSwitch);
        // The switch starts checked because the application's start stored "1".
        assertTrue(notifications.isChecked());

        notifications.setChecked(false);
        activity.findViewById(R.id.SaveSettingsBtn).performClick();
        // This runs the work posted by the click, so the stored value, the topic and the message
        // are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", stored());
        assertFalse(subscribed());
        assertTrue(GameActivityTest.texts(activity.getWindow().getDecorView()).contains("Settings saved"));

        // unchanged, nothing changes
        activity.saveSettings();
        assertEquals("0", stored());
        assertFalse(subscribed());

        // a new screen shows the stored value
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        Switch shown = again.findViewById(R.id.notificationsSwitch);
        // The new screen reads "0" from the preferences, so the switch starts off.
        assertFalse(shown.isChecked());
        shown.setChecked(true);
        again.saveSettings();
        // Calling saveSettings directly stores the value and subscribes, just as the button did
        // above.
        assertEquals("1", stored());
        assertTrue(subscribed());
    }
}
