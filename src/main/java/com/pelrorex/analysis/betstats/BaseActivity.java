/*
 * Shared base of the app's screens. It inflates the main options menu and sends the refresh item
 * to getData, which subclasses override to reload their data. Drawer choices start MainActivity
 * with a day index, or start SettingsActivity, and then the drawer is closed.
 */
package com.pelrorex.analysis.betstats;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.pelrorex.analysis.betstats.pojos.Configuration;

/**
 * Base of the app's screens: the options menu with the refresh button, and the navigation drawer
 * entries Today, Tomorrow and Settings.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    protected Configuration configuration;

    /**
     * Loads the screen's data. The refresh button calls it; screens with data override it.
     */
    public void getData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh id is handled here; any other item goes to the superclass, which
        // handles items such as the home button.
        if (item.getItemId() == R.id.action_refresh) {
            getData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_today || id == R.id.nav_tomorrow) {
            Intent intent = new Intent(this, MainActivity.class);
            // Today maps to dayIndex 0 and Tomorrow to 1. MainActivity reads this value back and
            // also uses it as the index of the drawer item to check.
            intent.putExtra("dayIndex", id == R.id.nav_today ? 0 : 1);
            startActivity(intent);
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The null check lets a screen whose layout has no drawer_layout use this handler without
        // a crash.
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // Returning true for every id, unknown ones included, tells the navigation view to show
        // the item as selected.
        return true;
    }
}
