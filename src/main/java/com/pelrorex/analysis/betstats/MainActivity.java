/*
 * Launcher screen that lists one day's games. It reads a day index from its intent, titles the
 * toolbar and checks the matching drawer item, then loads the games on a background task. Each
 * game's row shows the teams, then the league and start time. Tapping a row opens GameActivity
 * with the game's numeric id. Refresh reruns the same load through getData.
 */
package com.pelrorex.analysis.betstats;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.analysis.betstats.parsers.GameListParser;
import com.pelrorex.analysis.betstats.pojos.GameList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Launcher: lists one day's games from the statistics feed (extra dayIndex, 0 for today and 1 for
 * tomorrow); a tap opens the game's analysis.
 */
public class MainActivity extends BaseActivity {

    private int dayIndex;
    private ListView gamesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Without the extra, as when started from the launcher, the screen shows today (0).
        dayIndex = getIntent().getIntExtra("dayIndex", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is blanked because the header view inside the toolbar shows the day
        // instead.
        getSupportActionBar().setTitle("");
        TextView header = (TextView) toolbar.findViewById(R.id.activity_header);
        header.setText(dayIndex == 0 ? "Today" : "Tomorrow");

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // This assumes the drawer menu lists Today first and Tomorrow second, matching the indices
        // 0 and 1.
        navigationView.getMenu().getItem(dayIndex).setChecked(true);

        gamesList = (ListView) findViewById(R.id.games_list);
        gamesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameList game = (GameList) parent.getItemAtPosition(position);
                Intent intent = new Intent(MainActivity.this, GameActivity.class);
                // matchId must hold a decimal integer, or parseInt throws and the tap ends the
                // screen.
                intent.putExtra("gameId", Integer.parseInt(game.getMatchId()));
                startActivity(intent);
            }
        });

        // The first load runs as soon as the views and listeners exist.
        getData();
    }

    @Override
    public void getData() {
        // Each call runs a new task. The adapter set by a later task replaces the list shown.
        new GamesAsyncHandler().execute();
    }

    /**
     * Reads the day's games in the background and lists them: teams, then league and time.
     */
    private class GamesAsyncHandler extends AsyncTask<Void, Void, ArrayList<GameList>> {

        @Override
        protected ArrayList<GameList> doInBackground(Void... args) {
            // This runs off the main thread and passes the day index chosen when the screen was
            // created.
            return GameListParser.getPredictions(MainActivity.this, dayIndex);
        }

        @Override
        protected void onPostExecute(ArrayList<GameList> result) {
            gamesList.setAdapter(new ArrayAdapter<GameList>(MainActivity.this,
                    android.R.layout.simple_list_item_2, android.R.id.text1, result) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The superclass inflates or reuses simple_list_item_2 and fills text1 from
                    // the game's toString. The next lines overwrite both texts.
                    View row = super.getView(position, convertView, parent);
                    GameList game = getItem(position);
                    // A game with no time gets an empty time. Otherwise, for example, a 19:45
                    // start shows as "19:45" in the device's default timezone.
                    String time = game.getMatchDateTime() == null ? ""
                            : new SimpleDateFormat("HH:mm").format(game.getMatchDateTime());
                    ((TextView) row.findViewById(android.R.id.text1)).setText(game.getTeamA() + " - " + game.getTeamB());
                    ((TextView) row.findViewById(android.R.id.text2)).setText(game.getLeague() + "  " + time);
                    return row;
                }
            });
        }
    }
}
