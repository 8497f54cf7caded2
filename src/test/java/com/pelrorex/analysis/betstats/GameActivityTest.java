/*
 * Drives GameActivity through Robolectric against the local feed server. open builds the activity
 * with a gameId extra, and the tests wait on the main looper until the tabs appear. Helpers read
 * back the visible texts in layout order, each goals chart's values and the latest alert's title.
 * The chosen game ids pick feed data that is fully filled, has no lists, has a venue only, has
 * blank values or is missing, and the tests check that tabs, header, sections, odds and alerts
 * follow that data.
 */
package com.pelrorex.analysis.betstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.pelrorex.analysis.betstats.pojos.Child;
import com.pelrorex.analysis.betstats.pojos.Group;
import com.pelrorex.analysis.betstats.tools.DataHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void startFeed() throws Exception {
        TestFeed.start();
    }

    static GameActivity open(int gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("gameId", gameId);
        // setup runs the activity up to resumed, but the tabs come only later, so callers wait
        // with tabsOnceLoaded.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    static TabLayout tabsOnceLoaded(final GameActivity activity) throws Exception {
        final TabLayout tabs = activity.findViewById(R.id.tabs);
        // idleUntil runs queued main-thread work and polls every 20 ms. It fails after ten
        // seconds, so a game that never loads fails here instead of hanging.
        TestFeed.idleUntil(() -> tabs.getTabCount() > 0);
        return tabs;
    }

    /**
     * The texts of all TextViews below the view, in order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only a visible TextView adds its text, but a hidden ViewGroup is still walked, so
        // visible children under a GONE container are still listed. The walk is depth-first, so
        // list positions follow the layout order, which the indexOf and subList calls below rely
        // on.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static String alertTitle() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // This returns null when no dialog has been shown yet, which lets idleUntil keep polling.
        return alert == null ? null : shadowOf(alert).getTitle().toString();
    }

    @Test
    public void showsTheFedGameInItsTabs() throws Exception {
        GameActivity activity = open(7750665);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Game Analysis", ((TextView) toolbar.findViewById(R.id.activity_header)).getText().toString());

        TabLayout tabs = tabsOnceLoaded(activity);
        // A game whose feed fills every part gets all six tabs, in this order.
        String[] titles = {"Statistics", "Standings", "Lineups", "Odds", "News", "More Info"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals("Indonesia Liga 1", ((TextView) activity.findViewById(R.id.leagueGame)).getText().toString());
        assertEquals("vs", ((TextView) activity.findViewById(R.id.teamsSeparator)).getText().toString());
        assertEquals("Prediction: 1", ((TextView) activity.findViewById(R.id.predictionPill)).getText().toString());

        List<String> stats = texts(activity.findViewById(R.id.statsWrapper));
        // the home team's five results: 3 won, 1 lost, 1 drawn; all over 1.5, one over 2.5
        int home = stats.indexOf("Perseru Serui Latest Results");
        int away = stats.indexOf("Persija Jakarta Latest Results");
        int h2h = stats.indexOf("Head 2 Head");
        // The section headings must come in this order, so that subList(home, away) holds only the
        // home team's lines and the head to head runs to the end.
        assertTrue(home >= 0 && away > home && h2h > away);
        List<String> homeSection = stats.subList(home, away);
        assertTrue(homeSection.containsAll(List.of("Wins: 3", "Losses: 1", "Draws: 1",
                "Over 1.5: 5", "Over 2.5: 1", "Under 2.5: 4")));
        // an empty share is left out of the legend
        assertTrue(homeSection.stream().noneMatch(text -> text.startsWith("Under 1.5")));
        // head to head: each team won once away from home or at home, one draw
        List<String> h2hSection = stats.subList(h2h, stats.size());
        assertTrue(h2hSection.containsAll(List.of("Perseru Serui Wins: 2", "Persija Jakarta Wins: 1", "Draws: 1")));
        // The feed's vote share of 45.7 shows as 45%, so the fraction is dropped rather than
        // rounded.
        assertTrue(stats.containsAll(List.of("1 (45%)", "X (25%)", "2 (30%)")));
        // the away team scored 5 and conceded 4 in its own four results
        assertEquals(List.of(1.0f, 1.25f), barValues(activity).get(1));

        assertTrue(texts(activity.findViewById(R.id.rankingWrapper)).get(0).equals("1"));
        // Lineup names are shown after a bullet character.
        assertTrue(texts(activity.findViewById(R.id.lineupWrapper)).contains("\u2022 E. Striker"));
        assertTrue(texts(activity.findViewById(R.id.moreInfoWrapper232)).contains("Venue: Marora Stadium"));
    }

    @Test
    public void tabsAndHeaderFollowWhatTheFeedHolds() throws Exception {
        GameActivity bare = open(7665831);
        // With no lists in its feed the game keeps only one tab, and with no prediction the pill's
        // table is GONE.
        assertEquals(1, tabsOnceLoaded(bare).getTabCount());
        assertEquals(View.GONE, bare.findViewById(R.id.predictionPillTable).getVisibility());

        GameActivity venueOnly = open(7900001);
        TabLayout tabs = tabsOnceLoaded(venueOnly);
        // A venue alone is enough to add the More Info tab, which comes after the first tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals("More Info", tabs.getTabAt(1).getText().toString());
        assertEquals("Prediction: X", ((TextView) venueOnly.findViewById(R.id.predictionPill)).getText().toString());
    }

    /**
     * The values of each goals bar chart on the Statistics tab, in order.
     */
    static List<List<Float>> barValues(GameActivity activity) {
        List<List<Float>> charts = new ArrayList<>();
        ViewGroup stats = activity.findViewById(R.id.statsWrapper);
        for (int i = 0; i < stats.getChildCount(); i++) {
            HorizontalBarChart chart = stats.getChildAt(i).findViewById(R.id.hbarChart);
            if (chart != null) {
                List<Float> values = new ArrayList<>();
                for (BarEntry entry : chart.getData().getDataSetByIndex(0).getValues()) {
                    values.add(entry.getY());
                }
                charts.add(values);
            }
        }
        return charts;
    }

    @Test
    public void missingAndBlankFeedValuesAreLeftOut() throws Exception {
        GameActivity activity = open(7900002);
        TabLayout tabs = tabsOnceLoaded(activity);
        // Here the News and More Info tabs follow the first tab, which makes three.
        assertEquals(3, tabs.getTabCount());
        assertEquals("News", tabs.getTabAt(1).getText().toString());
        assertEquals("More Info", tabs.getTabAt(2).getText().toString());
        assertEquals("Prediction: Under 2.5 Goals", ((TextView) activity.findViewById(R.id.predictionPill)).getText().toString());
        // news only for the away team, a referee and no venue
        assertEquals(List.of("Brondby"), texts(activity.findViewById(R.id.newsWrapper)));
        assertEquals(List.of("Referee: M. Dommer"), texts(activity.findViewById(R.id.moreInfoWrapper232)));

        List<String> stats = texts(activity.findViewById(R.id.statsWrapper));
        // an empty head to head has no section; a result without a score adds no goals
        assertTrue(stats.contains("Nordsjaelland Latest Results"));
        assertFalse(stats.contains("Head 2 Head"));
        // Only one goals chart is built for this game, and it holds two values.
        assertEquals(List.of(List.of(0.0f, 0.5f)), barValues(activity));
    }

    @Test
    public void oddsTabListsEachMarket() throws Exception {
        GameActivity activity = open(7750665);
        tabsOnceLoaded(activity);
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.exp_list)).getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals("Over/Under 2.5", ((Group) adapter.getGroup(1)).getName());
        // a header row with the column names, then one row per bookmaker
        assertEquals(3, adapter.getChildrenCount(0));
        Child header = (Child) adapter.getChild(0, 0);
        assertEquals("Draw", header.getName2());
        // With a null convertView the adapter builds a new row. Child 2 is the second bookmaker,
        // because child 0 is the header.
        View row = adapter.getChildView(0, 2, false, null, new ExpandableListView(activity));
        assertEquals("4.00", ((TextView) row.findViewById(R.id.childName3)).getText().toString());
        assertNotNull(((Child) adapter.getChild(0, 2)).getBetCompanyLogo());
    }

    @Test
    public void unknownGameGivesNoResponseAlert() throws Exception {
        open(1);
        // The feed does not know game id 1, and the parser gives null for it. The test passes once
        // this alert title appears and fails after ten seconds otherwise.
        TestFeed.idleUntil(() -> "No response from server".equals(alertTitle()));
    }

    @Test
    public void refreshCountsTheScreenAndAlertsWithoutNetwork() throws Exception {
        GameActivity activity = open(7821125);
        tabsOnceLoaded(activity);
        // DataHolder keeps one counter for the whole process, so earlier tests change it. The test
        // reads it after loading and checks only the rise.
        int screens = DataHolder.getInstance().getRankingCalls();

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the refresh finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        // This runs the work that the menu action posted, so the alert and the counter are updated
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("No network connection available", alertTitle());
        // The refresh counts as one more game screen even when there is no network.
        assertEquals(screens + 1, DataHolder.getInstance().getRankingCalls());
    }

    @Test
    public void upArrowClosesTheGame() {
        GameActivity activity = open(7665831);
        // This is called directly, as the toolbar's up arrow would call it.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
