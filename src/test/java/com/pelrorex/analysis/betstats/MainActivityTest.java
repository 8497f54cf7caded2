/*
 * Tests the screen that lists a day's games, driven by Robolectric against the local feed server.
 * open builds MainActivity with a dayIndex extra and waits until the list has an adapter. The
 * tests then check the rows, that a tap opens GameActivity for that game, and that the drawer
 * either restarts this screen for a day or opens the settings and then closes.
 */
package com.pelrorex.analysis.betstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startFeed() throws Exception {
        TestFeed.start();
    }

    static MainActivity open(int dayIndex) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dayIndex", dayIndex);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.games_list);
        // The adapter is present only once the day's games have loaded, so waiting for it means
        // the rows are ready to read.
        TestFeed.idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsTheDayAndATapOpensTheGame() throws Exception {
        MainActivity activity = open(0);
        ListView list = activity.findViewById(R.id.games_list);
        assertNotNull(activity.findViewById(R.id.toolbar));
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, as the list would on first display.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("AS Kondzo - JS Poto-Poto", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // The row text is the league, two spaces, then the time.
        assertEquals("Premier League  13:00", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // The click goes through the list's item listener, and Robolectric records the started
        // intent instead of opening it.
        list.performItemClick(row, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
        // This is the second of today's three games. GameActivityTest opens the same id for its
        // refresh test.
        assertEquals(7821125, opened.getIntExtra("gameId", 0));
    }

    @Test
    public void drawerOpensTheDaysAndSettings() throws Exception {
        MainActivity activity = open(1);
        assertEquals("Tomorrow", ((TextView) activity.findViewById(R.id.activity_header)).getText().toString());
        // Tomorrow has two games against today's three, which shows the list follows the day
        // index.
        assertEquals(2, ((ListView) activity.findViewById(R.id.games_list)).getAdapter().getCount());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        drawer.openDrawer(GravityCompat.START);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_today));
        Intent today = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), today.getComponent().getClassName());
        // Using -1 as the default makes a missing extra fail instead of passing as day 0.
        assertEquals(0, today.getIntExtra("dayIndex", -1));

        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_tomorrow));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("dayIndex", -1));

        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This runs the drawer's closing on the main looper before the test checks that the drawer
        // is shut.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
