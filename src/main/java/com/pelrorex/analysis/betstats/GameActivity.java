/*
 * Shows the full statistics of one game, chosen by the integer id passed in the launching intent.
 * onCreate sets up the toolbar and ads, then calls getData. getData counts the call in the shared
 * DataHolder, checks the network and starts RankingsAsyncHandler. That task fetches a logo bitmap
 * and the game list in the background, then, on the UI thread, stores the list in games and calls
 * displayData. displayData reads the first game, adds a pager tab for each kind of data present
 * and fills the header and each tab's wrapper, handing aggregated counts to pieChart and hChart,
 * which average them and round with round.
 */
package com.pelrorex.analysis.betstats;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belbelix.sdk.banner.BannerAdPool;
import com.belbelix.sdk.mediation.BannerSize;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.pelrorex.analysis.betstats.parsers.GameListParser;
import com.pelrorex.analysis.betstats.parsers.GameParser;
import com.pelrorex.analysis.betstats.pojos.Child;
import com.pelrorex.analysis.betstats.pojos.Game;
import com.pelrorex.analysis.betstats.pojos.Group;
import com.pelrorex.analysis.betstats.pojos.HistoryGame;
import com.pelrorex.analysis.betstats.pojos.MatchForm;
import com.pelrorex.analysis.betstats.pojos.Odd;
import com.pelrorex.analysis.betstats.pojos.Player;
import com.pelrorex.analysis.betstats.pojos.Standing;
import com.pelrorex.analysis.betstats.tools.DataHolder;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Game activity
 * Contains fragments with all the statistics available for a game
 * Odds
 * Lineup(also the expected lineup of the 2 teams)
 * Standings
 * Form
 * History
 * News
 * etc
 */
public class GameActivity extends BaseActivity {

    private static final String TAG = "GameActivity";
    /**
     * Id of the game to show. It is read from the intent extra "gameId" and passed to the
     * statistics request; without extras it keeps its default of 0, and that id is still
     * requested.
     */
    private int gameId;
    /**
     * Odds list view. It gets an ExpandListAdapter over ExpListItems only when the game has odds;
     * otherwise it is never looked up.
     */
    private ExpandableListView ExpandList;
    /**
     * Odd groups built in displayData: one Group per run of equal odd type names, each holding a
     * header Child with column labels followed by one Child per matching odd.
     */
    private ArrayList<Group> ExpListItems;
    /**
     * Result of the background request, set in onPostExecute just before displayData runs. A null
     * value makes displayData show the no-response alert; otherwise only the element at index 0 is
     * displayed.
     */
    private List<Game> games;
    /**
     * Menu passed to onCreateOptionsMenu, stored after inflation; null until the options menu has
     * been created.
     */
    private Menu mymenu;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Frame that receives the banner loaded from the banner pool in onCreate.
     */
    private FrameLayout adView;
    /**
     * Set by pieChart to each of its three charts in turn, so after any call it refers to the
     * over/under 2.5 chart of the last section drawn.
     */
    private PieChart mChart;
    /**
     * Local copy of the app-wide counter kept in DataHolder. getData increments it and writes it
     * back, and displayInterstitial shows an ad only when it is a multiple of 4.
     */
    private int rankingCalls;
    /**
     * Logo downloaded by the background task before the statistics request. displayData sets it as
     * the header-row logo of every odds group; it stays null if the download throws.
     */
    Bitmap bitmapBl;

    /**
     * Interstitial recreated on every getData call; its load result drives displayInterstitial
     * through the listener set in getData.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Analytics tracker taken from the application object in onCreate.
     */
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, and the toolbar must become the
        // support action bar before getSupportActionBar is used, or those calls would find
        // nothing.
        setContentView(R.layout.activity_game);
        Bundle extras = getIntent().getExtras();
        // Without extras, gameId stays 0 and the request is still made with that id.
        if (extras != null) {
            this.gameId = extras.getInt("gameId");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only the custom header TextView inside the toolbar
        // shows text.
        getSupportActionBar().setTitle("");
        TextView tv = (TextView)toolbar.findViewById(R.id.activity_header);
        tv.setText("Game Analysis");
        // Shows the Up arrow; pressing it reaches onSupportNavigateUp, which finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adView = (FrameLayout) findViewById(R.id.ad_view);
        // Loads a 320x50 banner from the banner pool into the ad_view frame, with no listener
        // passed.
        BannerAdPool.load(this, "YOUR_BELBELIX_PLACEMENT_ID", adView, BannerSize.BANNER_SIZE_320x50 , null);

        // Starts the asynchronous load. The data views stay empty until the task finishes and
        // displayData fills them, so nothing below may depend on games.
        getData();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // A second banner, shown in the adView layout view with a default request, loads
        // independently of the pool banner.
        mAdView.loadAd(adRequest);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The cast requires the app's Application class to be AnalyticsApplication; any other
        // class would throw ClassCastException here.
        mTracker = application.getDefaultTracker();
        sendScreenImageName();

    }

    /**
     * get the data from the API
     *
     */
    public void getData()
    {
        // A new interstitial is built on every call, so a repeated getData discards the previous
        // ad object and its listener.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        // Loading starts here; when it completes, the listener calls displayInterstitial, which
        // decides from rankingCalls whether the ad is shown.
        requestNewInterstitial();

        // The counter lives in the DataHolder singleton, so it carries across instances of this
        // activity. For example, a stored 3 becomes 4, is written back, and makes this visit show
        // the interstitial once loaded.
        rankingCalls = DataHolder.getInstance().getRankingCalls();
        rankingCalls = rankingCalls + 1;

        DataHolder.getInstance().setRankingCalls(rankingCalls);

        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // An AsyncTask runs only once, so each call creates a fresh task; its result reaches
            // displayData through onPostExecute.
            new RankingsAsyncHandler().execute();
        } else {
            // Offline, no task starts and displayData is not called, so the tabs and header stay
            // empty behind the alert.
            displayAlertDialog("No network connection available", "Please check your network connection and press the reload button");
        }

    }

    /**
     * Builds a default ad request and loads it into the current mInterstitialAd; getData calls it
     * once its listener is set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Display interstitial ads
     */
    public void displayInterstitial() {
        // rankingCalls % 4 == 0 holds on the 4th, 8th, 12th call and so on; on other calls a
        // loaded ad is just not shown.
        if(rankingCalls%4 == 0){
            // isLoaded guards against calling show before loading has finished.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Parse and display the data on the screen
     */
    public void displayData()
    {
        // games is null when the background request returned nothing; then only the alert is shown
        // and no view is built or filled.
        if(games==null) {
            displayAlertDialog("No response from server", "Please check your network connection or try again later");
        }else {
            // Every value below comes from this first game of the list.
            Game game = games.get(0);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            // Statistics is always the first tab; each later tab is added only when its data
            // exists, so tab positions shift with the data. Each fill block further down repeats
            // the same test as its tab.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            // Add fragments to your adapter one by one inserting the fragment and the title you want to display
            adapter.addFragment(new StatisticsFragment(), "Statistics");
            if(game.getStandings()!=null) {
                adapter.addFragment(new RankingFragment(), "Standings");
            }
            if(game.getHomeTeamLineup()!=null || game.getAwayTeamLineup()!=null) {
                adapter.addFragment(new LineupsFragment(), "Lineups");
            }
            if(game.getOdds()!=null) {
                adapter.addFragment(new OddsFragment(), "Odds");
            }
            if(game.getHomeTeamNews() != null || game.getAwayTeamNews() != null) {
                // A tab needs a non-empty text on at least one side; for example home news "" and
                // away news null adds no News tab.
                if(!TextUtils.isEmpty(game.getHomeTeamNews()) || !TextUtils.isEmpty(game.getAwayTeamNews())) {
                    adapter.addFragment(new NewsFragment(), "News");
                }
            }
            if(game.getVenue() != null || game.getReferee() != null) {
                // Venue and referee follow the same rule as the news: at least one must be
                // non-empty for the More Info tab.
                if(!TextUtils.isEmpty(game.getVenue()) || !TextUtils.isEmpty(game.getReferee())) {
                    adapter.addFragment(new MoreInfoFragment(), "More Info");
                }
            }
            viewPager.setAdapter(adapter);
            // Pages within five of the current tab are kept alive, so all six tabs exist before
            // the code below fills their wrappers.
            viewPager.setOffscreenPageLimit(5);

            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setFocusable(false);
            // setupWithViewPager creates one tab per adapter page and labels it from getPageTitle,
            // so titles come from addFragment.
            tabLayout.setupWithViewPager(viewPager);

            android.view.Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Screen width in pixels drives the flag sizes below and is handed to every odds row.
            display.getMetrics(outMetrics);

            //Country flag, Tournament
            ImageView countryFlag = (ImageView) findViewById(R.id.league_flag_game);
            Bitmap bitmapFlag = game.getCountryFlag();
            try {
                // The country flag is scaled to a square 5% of the screen width: 1080 px gives 54
                // x 54. Integer math truncates, so 1010 px gives 50.
                bitmapFlag = Bitmap.createScaledBitmap(bitmapFlag, outMetrics.widthPixels*5/100, outMetrics.widthPixels*5/100, true);
            }catch (Exception e){

            }
            countryFlag.setImageBitmap(bitmapFlag);

            TextView league = (TextView) findViewById(R.id.leagueGame);
            // Country and tournament are joined with a single space into one line.
            league.setText(game.getCountry() + " " + game.getTournament());
            //Teams
            TextView homeTeamName = (TextView) findViewById(R.id.teamAGame);
            homeTeamName.setText(game.getHomeTeam());

            TextView awayTeamName = (TextView) findViewById(R.id.teamBGame);
            awayTeamName.setText(game.getAwayTeam());

            TextView teamsSeparator = (TextView) findViewById(R.id.teamsSeparator);
            // A non-empty home score means a result exists, shown as home-away such as "2-1"; an
            // empty one shows "vs". getHomeScore must not return null here.
            if(game.getHomeScore().length()>0){
                teamsSeparator.setText(game.getHomeScore() + "-" + game.getAwayScore());
            }else{
                teamsSeparator.setText("vs");
            }

            // The pattern gives the full weekday name, the day-month-year with dashes and a
            // 24-hour time, in the default locale and time zone.
            String matchTimeFormated = new SimpleDateFormat("EEEE dd-MM-yyyy HH:mm").format(game.getMatchDateTime());
            //Match Date Time
            TextView matchtime = (TextView) findViewById(R.id.matchDatetimeGame);
            matchtime.setText(matchTimeFormated);

            //Team Flag Home, Team Flag Away
            ImageView homeTeamFlag = (ImageView) findViewById(R.id.homeTeamFlag);
            Bitmap bitmap = game.getHomeTeamFlag();
            try {
                // Team flags are squares 10% of the screen width: 1080 px gives 108 x 108. A
                // failed scale keeps the original bitmap, as for the country flag.
                bitmap = Bitmap.createScaledBitmap(bitmap, outMetrics.widthPixels*10/100, outMetrics.widthPixels*10/100, true);
            }catch (Exception e){

            }
            homeTeamFlag.setImageBitmap(bitmap);

            ImageView awayTeamFlag = (ImageView) findViewById(R.id.awayTeamFlag);
            Bitmap bitmap2 = game.getAwayTeamFlag();
            try {
                bitmap2 = Bitmap.createScaledBitmap(bitmap2, outMetrics.widthPixels*10/100, outMetrics.widthPixels*10/100, true);
            }catch (Exception e){

            }
            awayTeamFlag.setImageBitmap(bitmap2);

            TextView score = (TextView) findViewById(R.id.score);
            // The score row is shown only for a non-null, non-empty score and removed from layout
            // otherwise.
            if(game.getScore()==null || game.getScore().length()==0){
                score.setVisibility(View.GONE);
            }else{
                score.setVisibility(View.VISIBLE);
                score.setText(game.getScore());
            }

            TableLayout predictionPillTable = (TableLayout) findViewById(R.id.predictionPillTable);
            TextView predictionPill = (TextView) findViewById(R.id.predictionPill);
            // The pill table shows when any of the three prediction fields is non-null. Its text
            // takes the first non-empty of spot, over and goal, in that order.
            if(game.getPredictionGoal()==null && game.getPredictionOver()==null && game.getPredictionSpot()==null){
                predictionPillTable.setVisibility(View.GONE);
            } else {
                predictionPillTable.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(game.getPredictionSpot())) {
                    predictionPill.setText("Prediction: " + game.getPredictionSpot());
                }else if(!TextUtils.isEmpty(game.getPredictionOver())){
                    // For example an over value of "Over" reads "Prediction: Over 2.5 Goals".
                    predictionPill.setText("Prediction: " + game.getPredictionOver() + " 2.5 Goals");
                } else if(!TextUtils.isEmpty(game.getPredictionGoal())){
                    if(game.getPredictionGoal().equals("Goal")){

                    }
                    predictionPill.setText("Prediction: " + game.getPredictionGoal());
                }
            }

            // Repeats the News tab test, so the news wrapper is filled only when that tab was
            // added.
            if(game.getHomeTeamNews() != null || game.getAwayTeamNews() != null) {
                if(!TextUtils.isEmpty(game.getHomeTeamNews()) || !TextUtils.isEmpty(game.getAwayTeamNews())) {
                    LinearLayout news = (LinearLayout) findViewById(R.id.newsWrapper);

                    if(game.getHomeTeamNews() != null) {
                        // Inflated with a null parent, so the XML root's layout params are not
                        // applied; the view gets its params when added to the wrapper.
                        TextView home = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);

                        home.setText(game.getHomeTeam().replace("<li>", "\\u2022 Bullet"));
                        news.addView(home);

                        // Each side's news is HTML rendered in its own WebView with smaller text
                        // and a black background.
                        WebView w = new WebView(this);
                        WebSettings webSettings = w.getSettings();
                        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                        w.setBackgroundColor(Color.parseColor("#000000"));
                        // String.replace changes every <ul> tag, giving each list an inline black
                        // background and white text to match the WebView.
                        w.loadDataWithBaseURL(null,game.getHomeTeamNews().replace("<ul>","<ul style=\"background:black;color:white\">"), "text/html", "utf-8", null);
                        news.addView(w);
                    }
                    // Only null is tested per side, so a non-null but empty away text still adds
                    // its header and an empty WebView.
                    if(game.getAwayTeamNews() != null) {
                        TextView away = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        away.setText(game.getAwayTeam());
                        news.addView(away);

                        WebView w = new WebView(this);
                        WebSettings webSettings = w.getSettings();
                        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                        w.setBackgroundColor(Color.parseColor("#000000"));
                        w.loadDataWithBaseURL(null,game.getAwayTeamNews().replace("<ul>","<ul style=\"background:black;color:white\">"), "text/html", "utf-8", null);
                        news.addView(w);
                    }
                }
            }

            // TextUtils.isEmpty treats null as empty, so this equals the More Info tab test. The
            // wrapper lookup can return null, and then nothing is added.
            if(!TextUtils.isEmpty(game.getVenue()) || !TextUtils.isEmpty(game.getReferee())) {
                LinearLayout moreInfo = (LinearLayout) findViewById(R.id.moreInfoWrapper232);
                if (moreInfo != null) {
                    // Venue and referee each get a plain 12sp light-grey line on black, followed
                    // by a separator row.
                    if(!TextUtils.isEmpty(game.getVenue())){
                        TextView venue = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        venue.setTypeface(Typeface.DEFAULT);
                        venue.setBackgroundColor(Color.parseColor("#000000"));
                        venue.setTextColor(Color.parseColor("#eaeaea"));
                        venue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        venue.setText("Venue: " + game.getVenue());
                        moreInfo.addView(venue);

                        LinearLayout results_prediction_row_separator = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                        moreInfo.addView(results_prediction_row_separator);

                    }

                    if(!TextUtils.isEmpty(game.getReferee())){
                        TextView referee = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        referee.setTypeface(Typeface.DEFAULT);
                        referee.setBackgroundColor(Color.parseColor("#000000"));
                        referee.setTextColor(Color.parseColor("#eaeaea"));
                        referee.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        referee.setText("Referee: " + game.getReferee());
                        moreInfo.addView(referee);

                        LinearLayout results_prediction_row_separator = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                        moreInfo.addView(results_prediction_row_separator);

                    }

                }
            }

            // Fills the lineup wrapper when the Lineups tab was added; each side with a non-null
            // list gets a header, player rows, then formation, manager and missing players when
            // present.
            if(game.getHomeTeamLineup() != null || game.getAwayTeamLineup() != null) {
                LinearLayout lineups = (LinearLayout) findViewById(R.id.lineupWrapper);
                if(game.getHomeTeamLineup() != null) {
                    // Section header in yellow, with its typeface style forced to normal.
                    TextView lineupsSectionHeader = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                    lineupsSectionHeader.setText(game.getHomeTeam() + ", Possible Lineup");
                    lineupsSectionHeader.setTextColor(Color.parseColor("#ffdb1f"));
                    lineupsSectionHeader.setTypeface(lineupsSectionHeader.getTypeface(), Typeface.NORMAL);
                    lineups.addView(lineupsSectionHeader);

                    // One inflated row per player: the name after a bullet, and the position in
                    // the second cell.
                    for (int ii = 0; ii < game.getHomeTeamLineup().size(); ii++) {
                        Player player = game.getHomeTeamLineup().get(ii);

                        TableLayout playerLayout = (TableLayout) this.getLayoutInflater().inflate(R.layout.lineups, null);

                        TextView formName = (TextView) playerLayout.findViewById(R.id.formName);
                        formName.setText("\u2022 " + player.getName());

                        TextView formValue = (TextView) playerLayout.findViewById(R.id.formValue);
                        formValue.setText(player.getPosition());
                        lineups.addView(playerLayout);
                    }
                    // Formation and manager lines appear only for non-null, non-empty values.
                    if(game.getHomeTeamFormation()!=null && game.getHomeTeamFormation().length()>0){
                        TextView formation = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        formation.setTypeface(Typeface.DEFAULT);
                        formation.setBackgroundColor(Color.parseColor("#000000"));
                        formation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        formation.setText("Formation: " + game.getHomeTeamFormation());
                        lineups.addView(formation);
                    }
                    if(game.getHomeTeamManager()!=null && game.getHomeTeamManager().length()>0){
                        TextView manager = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        manager.setTypeface(Typeface.DEFAULT);
                        manager.setBackgroundColor(Color.parseColor("#000000"));
                        manager.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        manager.setText("Manager: " + game.getHomeTeamManager());
                        lineups.addView(manager);
                    }

                    // Missing players come as an HTML list that is turned into plain text for a
                    // TextView.
                    if(game.getMissingPlayersHomeTeam()!=null && game.getMissingPlayersHomeTeam().length()>0){

                        TextView missingPlayersHomeTitle = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        missingPlayersHomeTitle.setBackgroundColor(Color.parseColor("#000000"));
                        missingPlayersHomeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        missingPlayersHomeTitle.setText("Missing Players:");
                        lineups.addView(missingPlayersHomeTitle);

                        TextView missingPlayersHome = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        missingPlayersHome.setTypeface(Typeface.DEFAULT);
                        missingPlayersHome.setBackgroundColor(Color.parseColor("#000000"));
                        missingPlayersHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        String missingHome = "";

                        missingHome = missingHome + game.getMissingPlayersHomeTeam();

                        // Tag replacement gives "<ul><li>A</li><li>B</li></ul>" as "• A", a
                        // newline, "• B", a newline. Other tags stay as they are.
                        missingHome = missingHome.replace("<li>", "\u2022 ");
                        missingHome = missingHome.replace("</li>", "\n");
                        missingHome = missingHome.replace("<ul>", "");
                        missingHome = missingHome.replace("</ul>", "");

                        missingPlayersHome.setText(missingHome);

                        lineups.addView(missingPlayersHome);
                    }
                }
                // The away section repeats the home section's steps with the away team's fields.
                if(game.getAwayTeamLineup() != null) {
                    TextView lineupsSectionHeader = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                    lineupsSectionHeader.setText(game.getAwayTeam() + ", Possible Lineup");
                    lineupsSectionHeader.setTextColor(Color.parseColor("#ffdb1f"));
                    lineups.addView(lineupsSectionHeader);

                    for (int ii = 0; ii < game.getAwayTeamLineup().size(); ii++) {
                        Player player = game.getAwayTeamLineup().get(ii);

                        TableLayout playerLayout = (TableLayout) this.getLayoutInflater().inflate(R.layout.lineups, null);

                        TextView formName = (TextView) playerLayout.findViewById(R.id.formName);
                        formName.setText("\u2022 " + player.getName());

                        TextView formValue = (TextView) playerLayout.findViewById(R.id.formValue);
                        formValue.setText(player.getPosition());
                        lineups.addView(playerLayout);
                    }
                    if(game.getAwayTeamFormation()!=null && game.getAwayTeamFormation().length()>0){
                        TextView formation = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        formation.setTypeface(Typeface.DEFAULT);
                        formation.setBackgroundColor(Color.parseColor("#000000"));
                        formation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        formation.setText("Formation: " + game.getAwayTeamFormation());
                        lineups.addView(formation);
                    }
                    if(game.getAwayTeamManager()!=null && game.getAwayTeamManager().length()>0){
                        TextView manager = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        manager.setTypeface(Typeface.DEFAULT);
                        manager.setBackgroundColor(Color.parseColor("#000000"));
                        manager.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        manager.setText("Manager: " + game.getAwayTeamManager());
                        lineups.addView(manager);
                    }

                    if(game.getMissingPlayersAwayTeam()!=null && game.getMissingPlayersAwayTeam().length()>0){

                        TextView missingPlayersAwayTitle = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        missingPlayersAwayTitle.setBackgroundColor(Color.parseColor("#000000"));
                        missingPlayersAwayTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        missingPlayersAwayTitle.setText("Missing Players:");
                        lineups.addView(missingPlayersAwayTitle);

                        TextView missingPlayersAway = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                        missingPlayersAway.setTypeface(Typeface.DEFAULT);
                        missingPlayersAway.setBackgroundColor(Color.parseColor("#000000"));
                        missingPlayersAway.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        String missingAway = "";
                        missingAway = missingAway + game.getMissingPlayersAwayTeam();
                        // Same list-to-text conversion as for the home side.
                        missingAway = missingAway.replace("<li>", "\u2022 ");
                        missingAway = missingAway.replace("</li>", "\n");
                        missingAway = missingAway.replace("<ul>", "");
                        missingAway = missingAway.replace("</ul>", "");

                        missingPlayersAway.setText(missingAway);

                        lineups.addView(missingPlayersAway);
                    }
                }
            }

            //Betting Odds
            LinearLayout layout = (LinearLayout) findViewById(R.id.OddsWrapper);
            if (game.getOdds() != null) {
                // Filled only when the game has odds, matching the Odds tab test.
                ExpandList = (ExpandableListView) findViewById(R.id.exp_list);

                ArrayList<String> oddTypes = new ArrayList();
                String previousOddType = "";
                int ii;
                for (ii = 0; ii < game.getOdds().size(); ii++) {
                    final Odd odd = game.getOdds().get(ii);
                    // A type name is added when it differs from the one before it, so each run of
                    // equal names yields one group: Winner, Winner, Over/Under 2.5 gives Winner
                    // and Over/Under 2.5.
                    if(!odd.getOddTypeName().equals(previousOddType)) {
                        oddTypes.add(odd.getOddTypeName());
                    }
                    previousOddType = odd.getOddTypeName();
                }
                ArrayList<Group> group_list = new ArrayList<Group>();
                // Builds one group per collected name, with a header child for the column labels,
                // then the odd children of that type.
                for(ii=0;ii<oddTypes.size();ii++){
                    ArrayList<Child> child_list = new ArrayList<Child>();
                    Group group = new Group();
                    group.setName(oddTypes.get(ii));
                    Child headerChild = new Child();
                    // Known type names get column labels; any other name leaves the header child's
                    // names unset.
                    if(group.getName().equals("Winner")) {
                        headerChild.setName("Home");
                        headerChild.setName2("Draw");
                        headerChild.setName3("Away");
                    }
                    if(group.getName().equals("Over/Under 0.5")) {
                        headerChild.setName("Over 0.5");
                        headerChild.setName2("Under 0.5");
                        headerChild.setName3("");
                    }
                    if(group.getName().equals("Over/Under 1.5")) {
                        headerChild.setName("Over 1.5");
                        headerChild.setName2("Under 1.5");
                        headerChild.setName3("");
                    }
                    if(group.getName().equals("Over/Under 2.5")) {
                        headerChild.setName("Over 2.5");
                        headerChild.setName2("Under 2.5");
                        headerChild.setName3("");
                    }
                    if(group.getName().equals("Over/Under 3.5")) {
                        headerChild.setName("Over 3.5");
                        headerChild.setName2("Under 3.5");
                        headerChild.setName3("");
                    }
                    // Columns read No then Yes here, so name holds No and name2 holds Yes, and
                    // each odd's values fill the same order.
                    if(group.getName().equals("Both Teams To Score")) {
                        headerChild.setName("No");
                        headerChild.setName2("Yes");
                        headerChild.setName3("");
                    }
                    //Get betting logos
                    headerChild.setBetCompanyLogo(bitmapBl);

                    // Each child carries the screen width so the adapter can size its columns.
                    headerChild.setWidthPixels(outMetrics.widthPixels);
                    child_list.add(headerChild);

                    // Scans all odds again for each group and keeps those whose type name matches,
                    // so work grows with groups times odds. Each odd fills the three columns and
                    // shows its own logo.
                    for (int iii = 0; iii < game.getOdds().size(); iii++) {
                        Odd odd = game.getOdds().get(iii);
                        if(odd.getOddTypeName().equals(oddTypes.get(ii))) {
                            Child oddChild = new Child();
                            oddChild.setName(odd.getOddValue());
                            oddChild.setName2(odd.getOddValue2());
                            oddChild.setName3(odd.getOddValue3());
                            oddChild.setBetCompanyLogo(odd.getBetCompanyLogo());
                            oddChild.setWidthPixels(outMetrics.widthPixels);
                            child_list.add(oddChild);
                        }
                    }
                    group.setItems(child_list);
                    group_list.add(group);

                }
                this.ExpListItems = group_list;
                // The adapter reads the group list held in ExpListItems.
                ExpandList.setAdapter(new ExpandListAdapter(this, ExpListItems));
            }

            //Rankings
            LinearLayout rankings = (LinearLayout) findViewById(R.id.rankingWrapper);
            // Filled only when standings exist, matching the Standings tab test.
            if (game.getStandings() != null) {
                int ii;
                for (ii = 0; ii < game.getStandings().size(); ii++) {
                    final Standing standing = game.getStandings().get(ii);

                    TableRow standingLayout = (TableRow) this.getLayoutInflater().inflate(R.layout.rankings, null);
                    // Rows for either team of this game get a dark grey background, matched by
                    // exact team name.
                    if(standing.getTeamName().equals(game.getHomeTeam()) || standing.getTeamName().equals(game.getAwayTeam())){
                        standingLayout.setBackgroundColor(Color.DKGRAY);
                    }
                    TextView position = (TextView) standingLayout.findViewById(R.id.rankRanking);
                    position.setText(standing.getPosition());

                    // For a team with 10 games, 6 wins, 2 draws and 2 losses this gives the bold
                    // name, then "G:10 W:6 D:2 L:2" on a second line through the br tag.
                    String teamName = "<b>" + standing.getTeamName() + "</b><br/>G:" + standing.getMatchesTotal() + " W:" + standing.getWinTotal() + " D:" + standing.getDrawTotal() + " L:" + standing.getLossTotal();
                    TextView rankTeamName = (TextView) standingLayout.findViewById(R.id.rankTeamName);
                    rankTeamName.setText(Html.fromHtml(teamName));

                    TextView points = (TextView) standingLayout.findViewById(R.id.rankPoints);
                    points.setText(standing.getPoints());

                    // An exception from addView is swallowed, so that row is left out and the loop
                    // carries on.
                    try{
                        rankings.addView(standingLayout);
                    }catch(Exception e){

                    }
                }
                // Key for the short column labels, shown under the table.
                String sourceString = "<b>POS:</b> Position <b>G:</b> Games <b>W:</b> Wins <b>D:</b> Draws <b>L:</b> Losses <b>PTS:</b> Points";

                TextView ri = (TextView) findViewById(R.id.rankInfo);
                ri.setText(Html.fromHtml(sourceString));
            }

            //Statistics
            LinearLayout stats = (LinearLayout) findViewById(R.id.statsWrapper);

            // Highlights: one row per match form with team, form name and value, each followed by
            // a separator.
            if (game.getMatchForms() != null) {
                int ii;
                TextView matchFormHeaderText = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                matchFormHeaderText.setText("Highlights");
                stats.addView(matchFormHeaderText);
                LinearLayout results_prediction_row_separatorH = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                stats.addView(results_prediction_row_separatorH);

                for (ii = 0; ii < game.getMatchForms().size(); ii++) {
                    final MatchForm lastResult = game.getMatchForms().get(ii);

                    TableLayout results_prediction_row_wrapper = (TableLayout) this.getLayoutInflater().inflate(R.layout.match_form, null);

                    String teamNameStr = lastResult.getTeamName();
                    // Names longer than 20 characters are cut to their first 19; a 20-character
                    // name is shown whole.
                    if (lastResult.getTeamName().length() > 20) {
                        teamNameStr = lastResult.getTeamName().substring(0, 19);
                    }

                    TextView teamName = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamName);
                    teamName.setText(teamNameStr);

                    TextView formName = (TextView) results_prediction_row_wrapper.findViewById(R.id.formName);
                    formName.setText(lastResult.getFormName());

                    TextView formValue = (TextView) results_prediction_row_wrapper.findViewById(R.id.formValue);
                    formValue.setText(lastResult.getFormValue());

                    stats.addView(results_prediction_row_wrapper);
                    LinearLayout results_prediction_row_separator = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                    stats.addView(results_prediction_row_separator);
                }
            }

            // The Form summary needs both recent-result lists to be non-null.
            if(game.getLatestResultsHomeTeam()!=null && game.getLatestResultsAwayTeam()!=null) {
                TextView headerHomeText = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                headerHomeText.setText("Form");
                final float scale = getResources().getDisplayMetrics().density;
                // Converts dp to pixels with rounding: at density 3, 6dp gives (int) 18.5 = 18 px
                // and 8dp gives 24 px.
                int padding_6dp = (int) (6 * scale + 0.5f);
                int padding_8dp = (int) (8 * scale + 0.5f);
                headerHomeText.setPadding(padding_6dp, padding_8dp, 0, 0);
                stats.addView(headerHomeText);

                TableLayout latest_results_summary = (TableLayout) this.getLayoutInflater().inflate(R.layout.latest_results_summary, null);

                TextView teamA = (TextView) latest_results_summary.findViewById(R.id.teamA);
                teamA.setText(game.getHomeTeam());
                int ii;
                // Indexes 0 to 4 each pick their own image slot; any later index falls to the
                // default branch and keeps the first slot found just above.
                for (ii = 0; ii < game.getLatestResultsHomeTeam().size(); ii++) {
                    final HistoryGame lastResult = game.getLatestResultsHomeTeam().get(ii);
                    ImageView homeGame = (ImageView) latest_results_summary.findViewById(R.id.homeGame1);
                    switch (ii) {
                        case 0:
                            homeGame = (ImageView) latest_results_summary.findViewById(R.id.homeGame1);
                            break;
                        case 1:
                            homeGame = (ImageView) latest_results_summary.findViewById(R.id.homeGame2);
                            break;
                        case 2:
                            homeGame = (ImageView) latest_results_summary.findViewById(R.id.homeGame3);
                            break;
                        case 3:
                            homeGame = (ImageView) latest_results_summary.findViewById(R.id.homeGame4);
                            break;
                        case 4:
                            homeGame = (ImageView) latest_results_summary.findViewById(R.id.homeGame5);
                            break;
                        default:
                            break;
                    }

                    // Winner code "1" shows the win image, "2" the loss image and "3" the draw
                    // image; any other code leaves the slot as inflated.
                    switch (lastResult.getWinnerCode()) {
                        case "1":
                            homeGame.setImageResource(R.drawable.win);
                            break;
                        case "2":
                            homeGame.setImageResource(R.drawable.loss);
                            break;
                        case "3":
                            homeGame.setImageResource(R.drawable.draw);
                            break;
                        default:
                            break;
                    }
                }

                TextView teamB = (TextView) latest_results_summary.findViewById(R.id.teamB);
                teamB.setText(game.getAwayTeam());
                // Same mapping for the away team's row of five slots.
                for (ii = 0; ii < game.getLatestResultsAwayTeam().size(); ii++) {
                    final HistoryGame lastResult = game.getLatestResultsAwayTeam().get(ii);
                    ImageView awayGame = (ImageView) latest_results_summary.findViewById(R.id.awayGame1);
                    switch (ii) {
                        case 0:
                            awayGame = (ImageView) latest_results_summary.findViewById(R.id.awayGame1);
                            break;
                        case 1:
                            awayGame = (ImageView) latest_results_summary.findViewById(R.id.awayGame2);
                            break;
                        case 2:
                            awayGame = (ImageView) latest_results_summary.findViewById(R.id.awayGame3);
                            break;
                        case 3:
                            awayGame = (ImageView) latest_results_summary.findViewById(R.id.awayGame4);
                            break;
                        case 4:
                            awayGame = (ImageView) latest_results_summary.findViewById(R.id.awayGame5);
                            break;
                        default:
                            break;
                    }

                    switch (lastResult.getWinnerCode()) {
                        case "1":
                            awayGame.setImageResource(R.drawable.win);
                            break;
                        case "2":
                            awayGame.setImageResource(R.drawable.loss);
                            break;
                        case "3":
                            awayGame.setImageResource(R.drawable.draw);
                            break;
                        default:
                            break;
                    }
                }
                // The summary is added only after both rows are set.
                stats.addView(latest_results_summary);
            }
            // totalGames is the list size, so an empty list leaves its section out, as the charts
            // divide by it.
            if(game.getLatestResultsHomeTeam()!=null && !game.getLatestResultsHomeTeam().isEmpty()) {
                // Counters for the home team's recent results; they feed pieChart and hChart after
                // the loop.
                int totalGames = game.getLatestResultsHomeTeam().size();

                int homeTeamWins = 0;
                int awayTeamWins = 0;
                int draws = 0;
                int totalGoalsOver15 = 0;
                int totalGoalsUnder15 = 0;
                int totalGoalsOver25 = 0;
                int totalGoalsUnder25 = 0;

                int totalGoalsScoredHome = 0;
                int totalGoalsConcededHome = 0;

                int totalGoalsScoredAway = 0;
                int totalGoalsConcededAway = 0;

                TextView headerHomeText = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                headerHomeText.setText(game.getHomeTeam() + " Latest Results");
                stats.addView(headerHomeText);
                LinearLayout results_prediction_row_separatorH3 = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                stats.addView(results_prediction_row_separatorH3);

                for (int ii = 0; ii < game.getLatestResultsHomeTeam().size(); ii++) {
                    final HistoryGame lastResult = game.getLatestResultsHomeTeam().get(ii);

                    // Codes count as this team's wins, losses and draws; pieChart labels
                    // homeTeamWins as Wins and awayTeamWins as Losses for this section.
                    switch (lastResult.getWinnerCode()) {
                        case "1":
                            homeTeamWins++;
                            break;
                        case "2":
                            awayTeamWins++;
                            break;
                        case "3":
                            draws++;
                            break;
                        default:
                            break;
                    }

                    int totalGoals = 0;
                    boolean hasScore = false;

                    try {
                        // Both scores must parse for the sum to count; if either throws, hasScore
                        // stays false.
                        totalGoals = Integer.parseInt(lastResult.getHomeTeamScore())+Integer.parseInt(lastResult.getAwayTeamScore());
                        hasScore = true;
                    }catch(Exception e){

                    }

                    // totalGoals > 1 means at least two goals, which is over 1.5, and > 2 is over
                    // 2.5. A 2-1 result has 3 goals and counts as over both. A score that does not
                    // parse leaves totalGoals at 0, counts as under both and adds no goals below.
                    if(totalGoals>1){
                        totalGoalsOver15++;
                    }else{
                        totalGoalsUnder15++;
                    }

                    if(totalGoals>2){
                        totalGoalsOver25++;
                    }else{
                        totalGoalsUnder25++;
                    }

                    // Goals are credited from this team's side. With this game's home team as A,
                    // "A 2-1 B" adds 2 scored and 1 conceded, while "B 3-0 A" adds 0 scored and 3
                    // conceded. The *Away totals take the opposite of each, so they hold the
                    // opponents' goals.
                    if (hasScore && game.getHomeTeam().equals(lastResult.getHomeTeam())) {
                        totalGoalsScoredHome = totalGoalsScoredHome + Integer.parseInt(lastResult.getHomeTeamScore());
                        totalGoalsConcededHome = totalGoalsConcededHome + Integer.parseInt(lastResult.getAwayTeamScore());

                        totalGoalsScoredAway = totalGoalsScoredAway + Integer.parseInt(lastResult.getAwayTeamScore());
                        totalGoalsConcededAway = totalGoalsConcededAway + Integer.parseInt(lastResult.getHomeTeamScore());
                    } else if (hasScore) {
                        totalGoalsScoredHome = totalGoalsScoredHome + Integer.parseInt(lastResult.getAwayTeamScore());
                        totalGoalsConcededHome = totalGoalsConcededHome + Integer.parseInt(lastResult.getHomeTeamScore());

                        totalGoalsScoredAway = totalGoalsScoredAway + Integer.parseInt(lastResult.getHomeTeamScore());
                        totalGoalsConcededAway = totalGoalsConcededAway + Integer.parseInt(lastResult.getAwayTeamScore());
                    }

                    TextView predictionText = (TextView) this.getLayoutInflater().inflate(R.layout.results_league_text, null);
                    predictionText.setText(lastResult.getTournament());

                    TableLayout results_prediction_row_wrapper = (TableLayout) this.getLayoutInflater().inflate(R.layout.latest_results, null);

                    // Same 19-character cut as in the highlights for both team names.
                    String teamAStr = lastResult.getHomeTeam();
                    if (lastResult.getHomeTeam().length() > 20) {
                        teamAStr = lastResult.getHomeTeam().substring(0, 19);
                    }
                    TextView teamA = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamA);
                    teamA.setText(teamAStr);

                    String teamBStr = lastResult.getAwayTeam();
                    if (lastResult.getAwayTeam().length() > 20) {
                        teamBStr = lastResult.getAwayTeam().substring(0, 19);
                    }
                    TextView teamB = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamB);
                    teamB.setText(teamBStr);

                    TextView score1 = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamsSeparator);
                    // The score is shown as the raw text pair, even when it did not parse.
                    score1.setText(lastResult.getHomeTeamScore() + "-" + lastResult.getAwayTeamScore());

                    // Each result gets the same date pattern as the match header.
                    String lastMatchTimeFormated = new SimpleDateFormat("EEEE dd-MM-yyyy HH:mm").format(lastResult.getMatchDateTime());
                    TextView lastMatchtime = (TextView) results_prediction_row_wrapper.findViewById(R.id.results_prediction_matchtime);
                    lastMatchtime.setText(lastMatchTimeFormated);

                    stats.addView(results_prediction_row_wrapper);
                    LinearLayout results_prediction_row_separator = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                    stats.addView(results_prediction_row_separator);
                }

                // A fresh pie layout is inflated for each section, so each section gets its own
                // three pies.
                LinearLayout match_pie = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_pie_match2, null);

                // Type "home" labels the slices Wins and Losses without team names.
                pieChart("home", match_pie, game, totalGames, homeTeamWins, awayTeamWins, draws, totalGoalsOver15, totalGoalsUnder15, totalGoalsOver25,totalGoalsUnder25);
                stats.addView(match_pie);

                LinearLayout goals_home_hbar = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_hbar_match, null);

                // hChart draws its second chart only for "h2h", so this section shows the *Home
                // averages alone.
                hChart("home", goals_home_hbar, game, totalGames, totalGoalsScoredHome, totalGoalsConcededHome, totalGoalsScoredAway, totalGoalsConcededAway);
                stats.addView(goals_home_hbar);
            }
            if(game.getLatestResultsAwayTeam()!=null && !game.getLatestResultsAwayTeam().isEmpty()) {
                // Mirrors the home section, but credits goals by comparing results against this
                // game's away team.
                int totalGames = game.getLatestResultsAwayTeam().size();
                int homeTeamWins = 0;
                int awayTeamWins = 0;
                int draws = 0;
                int totalGoalsOver15 = 0;
                int totalGoalsUnder15 = 0;
                int totalGoalsOver25 = 0;
                int totalGoalsUnder25 = 0;

                int totalGoalsScoredHome = 0;
                int totalGoalsConcededHome = 0;

                int totalGoalsScoredAway = 0;
                int totalGoalsConcededAway = 0;

                TextView headerAwayText = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                headerAwayText.setText(game.getAwayTeam() + " Latest Results");
                stats.addView(headerAwayText);
                LinearLayout results_prediction_row_separatorH4 = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                stats.addView(results_prediction_row_separatorH4);

                for (int ii = 0; ii < game.getLatestResultsAwayTeam().size(); ii++) {
                    final HistoryGame lastResult = game.getLatestResultsAwayTeam().get(ii);

                    // As above, the codes count as this team's wins, losses and draws.
                    switch (lastResult.getWinnerCode()) {
                        case "1":
                            homeTeamWins++;
                            break;
                        case "2":
                            awayTeamWins++;
                            break;
                        case "3":
                            draws++;
                            break;
                        default:
                            break;
                    }

                    int totalGoals = 0;
                    boolean hasScore = false;

                    try {
                        // A score that does not parse counts as under both lines and adds no
                        // goals, as in the home section.
                        totalGoals = Integer.parseInt(lastResult.getHomeTeamScore())+Integer.parseInt(lastResult.getAwayTeamScore());
                        hasScore = true;
                    }catch(Exception e){

                    }

                    if(totalGoals>1){
                        totalGoalsOver15++;
                    }else{
                        totalGoalsUnder15++;
                    }

                    if(totalGoals>2){
                        totalGoalsOver25++;
                    }else{
                        totalGoalsUnder25++;
                    }


                    // Tests whether this game's away team was home in that result; otherwise it is
                    // taken as the away side of it.
                    if (hasScore && game.getAwayTeam().equals(lastResult.getHomeTeam())) {
                        totalGoalsScoredHome = totalGoalsScoredHome + Integer.parseInt(lastResult.getHomeTeamScore());
                        totalGoalsConcededHome = totalGoalsConcededHome + Integer.parseInt(lastResult.getAwayTeamScore());

                        totalGoalsScoredAway = totalGoalsScoredAway + Integer.parseInt(lastResult.getAwayTeamScore());
                        totalGoalsConcededAway = totalGoalsConcededAway + Integer.parseInt(lastResult.getHomeTeamScore());
                    } else if (hasScore) {
                        totalGoalsScoredHome = totalGoalsScoredHome + Integer.parseInt(lastResult.getAwayTeamScore());
                        totalGoalsConcededHome = totalGoalsConcededHome + Integer.parseInt(lastResult.getHomeTeamScore());

                        totalGoalsScoredAway = totalGoalsScoredAway + Integer.parseInt(lastResult.getHomeTeamScore());
                        totalGoalsConcededAway = totalGoalsConcededAway + Integer.parseInt(lastResult.getAwayTeamScore());
                    }

                    TextView predictionText = (TextView) this.getLayoutInflater().inflate(R.layout.results_league_text, null);
                    predictionText.setText(lastResult.getTournament());

                    TableLayout results_prediction_row_wrapper = (TableLayout) this.getLayoutInflater().inflate(R.layout.latest_results, null);

                    String teamAStr = lastResult.getHomeTeam();
                    if (lastResult.getHomeTeam().length() > 20) {
                        teamAStr = lastResult.getHomeTeam().substring(0, 19);
                    }
                    TextView teamA = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamA);
                    teamA.setText(teamAStr);

                    String teamBStr = lastResult.getAwayTeam();
                    if (lastResult.getAwayTeam().length() > 20) {
                        teamBStr = lastResult.getAwayTeam().substring(0, 19);
                    }
                    TextView teamB = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamB);
                    teamB.setText(teamBStr);

                    TextView score2 = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamsSeparator);
                    score2.setText(lastResult.getHomeTeamScore() + "-" + lastResult.getAwayTeamScore());

                    String lastMatchTimeFormated = new SimpleDateFormat("EEEE dd-MM-yyyy HH:mm").format(lastResult.getMatchDateTime());
                    TextView lastMatchtime = (TextView) results_prediction_row_wrapper.findViewById(R.id.results_prediction_matchtime);
                    lastMatchtime.setText(lastMatchTimeFormated);

                    stats.addView(results_prediction_row_wrapper);
                    LinearLayout results_prediction_row_separator = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                    stats.addView(results_prediction_row_separator);
                }

                LinearLayout match_pie = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_pie_match2, null);

                // Type "away" gives the same Wins and Losses labels as "home".
                pieChart("away", match_pie, game, totalGames, homeTeamWins, awayTeamWins, draws, totalGoalsOver15, totalGoalsUnder15, totalGoalsOver25,totalGoalsUnder25);
                stats.addView(match_pie);

                LinearLayout goals_home_hbar = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_hbar_match, null);

                // Here the *Home totals hold the away team's own goals, as the loop compares the
                // results with the away team.
                hChart("away", goals_home_hbar, game, totalGames, totalGoalsScoredHome, totalGoalsConcededHome, totalGoalsScoredAway, totalGoalsConcededAway);
                stats.addView(goals_home_hbar);
            }
            // Head-to-head section over past meetings of the two teams, with wins credited by team
            // name rather than by this team's side.
            if(game.getHead2head()!=null && !game.getHead2head().isEmpty()) {
                int totalGames = game.getHead2head().size();
                int homeTeamWins = 0;
                int awayTeamWins = 0;
                int draws = 0;
                int totalGoalsOver15 = 0;
                int totalGoalsUnder15 = 0;
                int totalGoalsOver25 = 0;
                int totalGoalsUnder25 = 0;

                int totalGoalsScoredHome = 0;
                int totalGoalsConcededHome = 0;

                int totalGoalsScoredAway = 0;
                int totalGoalsConcededAway = 0;

                TextView headerH2hText = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                headerH2hText.setText("Head 2 Head");
                stats.addView(headerH2hText);
                LinearLayout results_prediction_row_separatorH5 = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                stats.addView(results_prediction_row_separatorH5);

                for (int ii = 0; ii < game.getHead2head().size(); ii++) {
                    final HistoryGame lastResult = game.getHead2head().get(ii);

                    switch (lastResult.getWinnerCode()) {
                        case "1":
                            // Code "1" goes to whichever of this game's teams was listed as home
                            // in that meeting; if this game's away team hosted and won,
                            // awayTeamWins grows.
                            if (game.getHomeTeam().equals(lastResult.getHomeTeam())) {
                                homeTeamWins++;
                            } else {
                                awayTeamWins++;
                            }
                            break;
                        case "2":
                            // Code "2" is credited to whichever of this game's teams was listed as
                            // away in that meeting.
                            if (game.getHomeTeam().equals(lastResult.getAwayTeam())) {
                                homeTeamWins++;
                            } else {
                                awayTeamWins++;
                            }
                            break;
                        case "3":
                            draws++;
                            break;
                        default:
                            break;
                    }

                    int totalGoals = 0;
                    boolean hasScore = false;

                    try {
                        totalGoals = Integer.parseInt(lastResult.getHomeTeamScore())+Integer.parseInt(lastResult.getAwayTeamScore());
                        hasScore = true;
                    }catch(Exception e){

                    }

                    if(totalGoals>1){
                        totalGoalsOver15++;
                    }else{
                        totalGoalsUnder15++;
                    }

                    if(totalGoals>2){
                        totalGoalsOver25++;
                    }else{
                        totalGoalsUnder25++;
                    }

                    // Each meeting involves both teams, so the *Away totals here are the away
                    // team's own goals; scoredAway always equals concededHome, and concededAway
                    // equals scoredHome.
                    if (hasScore && game.getHomeTeam().equals(lastResult.getHomeTeam())) {
                        totalGoalsScoredHome = totalGoalsScoredHome + Integer.parseInt(lastResult.getHomeTeamScore());
                        totalGoalsConcededHome = totalGoalsConcededHome + Integer.parseInt(lastResult.getAwayTeamScore());

                        totalGoalsScoredAway = totalGoalsScoredAway + Integer.parseInt(lastResult.getAwayTeamScore());
                        totalGoalsConcededAway = totalGoalsConcededAway + Integer.parseInt(lastResult.getHomeTeamScore());
                    } else if (hasScore) {
                        totalGoalsScoredHome = totalGoalsScoredHome + Integer.parseInt(lastResult.getAwayTeamScore());
                        totalGoalsConcededHome = totalGoalsConcededHome + Integer.parseInt(lastResult.getHomeTeamScore());

                        totalGoalsScoredAway = totalGoalsScoredAway + Integer.parseInt(lastResult.getHomeTeamScore());
                        totalGoalsConcededAway = totalGoalsConcededAway + Integer.parseInt(lastResult.getAwayTeamScore());
                    }

                    TextView predictionText = (TextView) this.getLayoutInflater().inflate(R.layout.results_league_text, null);
                    predictionText.setText(lastResult.getTournament());

                    TableLayout results_prediction_row_wrapper = (TableLayout) this.getLayoutInflater().inflate(R.layout.latest_results, null);

                    String teamAStr = lastResult.getHomeTeam();
                    if (lastResult.getHomeTeam().length() > 20) {
                        teamAStr = lastResult.getHomeTeam().substring(0, 19);
                    }
                    TextView teamA = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamA);
                    teamA.setText(teamAStr);

                    String teamBStr = lastResult.getAwayTeam();
                    if (lastResult.getAwayTeam().length() > 20) {
                        teamBStr = lastResult.getAwayTeam().substring(0, 19);
                    }
                    TextView teamB = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamB);
                    teamB.setText(teamBStr);

                    TextView score2 = (TextView) results_prediction_row_wrapper.findViewById(R.id.teamsSeparator);
                    score2.setText(lastResult.getHomeTeamScore() + "-" + lastResult.getAwayTeamScore());

                    String lastMatchTimeFormated = new SimpleDateFormat("EEEE dd-MM-yyyy HH:mm").format(lastResult.getMatchDateTime());
                    TextView lastMatchtime = (TextView) results_prediction_row_wrapper.findViewById(R.id.results_prediction_matchtime);
                    lastMatchtime.setText(lastMatchTimeFormated);

                    stats.addView(results_prediction_row_wrapper);
                    LinearLayout results_prediction_row_separator = (LinearLayout) this.getLayoutInflater().inflate(R.layout.results_prediction_row_separator, null);
                    stats.addView(results_prediction_row_separator);
                }

                LinearLayout match_pie = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_pie_match2, null);

                // Type "h2h" puts the team names into the win labels.
                pieChart("h2h", match_pie, game, totalGames, homeTeamWins, awayTeamWins, draws, totalGoalsOver15, totalGoalsUnder15, totalGoalsOver25,totalGoalsUnder25);
                stats.addView(match_pie);

                LinearLayout goals_home_hbar = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_hbar_match, null);

                // With "h2h", hChart draws both charts and labels them with the team names.
                hChart("h2h", goals_home_hbar, game, totalGames, totalGoalsScoredHome, totalGoalsConcededHome, totalGoalsScoredAway, totalGoalsConcededAway);
                stats.addView(goals_home_hbar);
            }

            // All three vote strings must be non-null, though only the 1 and 2 values are parsed;
            // the draw share is derived from them.
            if(game.getVote1Percentage()!=null && game.getVote2Percentage()!=null && game.getVoteXPercentage()!=null) {
                double homeWinD = 0;
                double awayWinD = 0;
                try {
                    homeWinD = Double.parseDouble(game.getVote1Percentage());
                    awayWinD = Double.parseDouble(game.getVote2Percentage());

                    // Casting truncates: 45.7 and 30.2 give 45 and 30, so the draw is 100 - 45 -
                    // 30 = 25.
                    int homeWin = (int) homeWinD;
                    int awayWin = (int) awayWinD;
                    int draw = 100 - homeWin - awayWin;

                    final float scale = getResources().getDisplayMetrics().density;
                    // Converts 20dp to pixels, truncated: at density 2.75 this gives 55.
                    int dpHeightInPx = (int) (20 * scale);

                    TextView headerVoteText = (TextView) this.getLayoutInflater().inflate(R.layout.stats_section_header, null);
                    headerVoteText.setText("Win Probability");
                    stats.addView(headerVoteText);

                    LinearLayout vote_bar = (LinearLayout) this.getLayoutInflater().inflate(R.layout.app_game_vote_bar, null);

                    TextView voteBar1 = (TextView) vote_bar.findViewById(R.id.voteBar1);
                    voteBar1.setText("1 (" + homeWin + "%)");
                    // Weights use integer division by 10: 45, 25 and 30 give 4, 2 and 3, so the
                    // bars split the row roughly in tenths, and a share under 10 gets weight 0.
                    voteBar1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, dpHeightInPx, homeWin / 10));

                    TextView voteBarX = (TextView) vote_bar.findViewById(R.id.voteBarX);
                    voteBarX.setText("X (" + draw + "%)");
                    voteBarX.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, dpHeightInPx, draw / 10));

                    TextView voteBar2 = (TextView) vote_bar.findViewById(R.id.voteBar2);
                    voteBar2.setText("2 (" + awayWin + "%)");
                    voteBar2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, dpHeightInPx, awayWin / 10));

                    // Any parse or view error skips the whole section, since the header is added
                    // only after both values parse.
                    stats.addView(vote_bar);
                }catch(Exception e){

                }
            }
        }
    }

    /**
     * Draws average goals per game as horizontal bars: the first chart from the *Home totals, and
     * a second from the *Away totals only when type is "h2h". Each average is total divided by
     * totalGames and rounded to 2 places, such as 7 goals in 5 games giving 1.4. totalGames must
     * be above zero.
     */
    private void hChart(String type, LinearLayout goals_home_hbar, Game game, int totalGames, int totalGoalsScoredHome, int totalGoalsConcededHome, int totalGoalsScoredAway, int totalGoalsConcededAway) {
        float goalsScoredHome = (float) totalGoalsScoredHome/totalGames;
        goalsScoredHome = round(goalsScoredHome, 2);
        float goalsConcededHome = (float) totalGoalsConcededHome/totalGames;
        goalsConcededHome = round(goalsConcededHome, 2);

        // Bars sit at x = 10 and x = 20 with width 9, leaving a gap of 1 between them.
        float barWidth = 9f;
        float spaceForBar = 10f;
        HorizontalBarChart hChart = (HorizontalBarChart) goals_home_hbar.findViewById(R.id.hbarChart);
        hChart.setDrawBarShadow(false);
        hChart.setDrawValueAboveBar(true);
        hChart.getDescription().setEnabled(false);
        hChart.setMaxVisibleValueCount(60);
        hChart.setPinchZoom(false);
        hChart.setDrawGridBackground(false);

        XAxis xl = hChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(10f);

        YAxis yl = hChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setAxisMinimum(0f);

        YAxis yr = hChart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Conceded goes at x 10 and scored at x 20; the two colors apply in entry order, so
        // conceded gets the lighter gold and scored the darker, matching the key set at the end.
        yVals1.add(new BarEntry(1f * spaceForBar, goalsConcededHome));

        yVals1.add(new BarEntry(2f * spaceForBar, goalsScoredHome));

        BarDataSet set1;
        // If the chart already holds a data set, only its values are replaced and the chart is
        // notified; otherwise a new colored data set is built.
        if (hChart.getData() != null &&
                hChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet)hChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            hChart.getData().notifyDataChanged();
            hChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "");
            ArrayList<Integer> colorsHome = new ArrayList<Integer>();
            colorsHome.add(Color.rgb(153, 135 , 20));
            colorsHome.add(Color.rgb( 96, 84, 43));

            set1.setColors(colorsHome);
            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData dataH = new BarData(dataSets);
            dataH.setValueTextSize(10f);
            dataH.setValueTextColor(Color.WHITE);
            dataH.setBarWidth(barWidth);
            hChart.setData(dataH);
        }
        // Axes and grid lines are switched off after being set up, so only the bars and their
        // white value labels show.
        hChart.setFitBars(true);
        hChart.getXAxis().setEnabled(false);
        hChart.getAxisRight().setEnabled(false);
        hChart.getAxisLeft().setEnabled(false);
        hChart.getXAxis().setDrawGridLines(false);
        hChart.getAxisLeft().setDrawGridLines(false);
        hChart.getAxisLeft().setDrawAxisLine(false);
        hChart.getAxisRight().setDrawGridLines(false);
        // Bars grow in over 2500 ms.
        hChart.animateY(2500);

        Legend lhome = hChart.getLegend();
        lhome.setEnabled(false);

        HorizontalBarChart hChart2 = (HorizontalBarChart) goals_home_hbar.findViewById(R.id.hbarChart2);
        // The second chart repeats the first chart's setup with the away team's averages.
        if(type.equals("h2h")){
            float goalsScoredAway = (float) totalGoalsScoredAway/totalGames;
            goalsScoredAway = round(goalsScoredAway, 2);
            float goalsConcededAway = (float) totalGoalsConcededAway/totalGames;
            goalsConcededAway = round(goalsConcededAway, 2);

            hChart2.setDrawBarShadow(false);
            hChart2.setDrawValueAboveBar(true);
            hChart2.getDescription().setEnabled(false);
            hChart2.setMaxVisibleValueCount(60);
            hChart2.setPinchZoom(false);
            hChart2.setDrawGridBackground(false);

            XAxis xl2 = hChart2.getXAxis();
            xl2.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl2.setDrawAxisLine(true);
            xl2.setDrawGridLines(false);
            xl2.setGranularity(10f);

            YAxis yl2 = hChart2.getAxisLeft();
            yl2.setDrawAxisLine(true);
            yl2.setDrawGridLines(true);
            yl2.setAxisMinimum(0f);

            YAxis yr2 = hChart2.getAxisRight();
            yr2.setDrawAxisLine(true);
            yr2.setDrawGridLines(false);
            yr2.setAxisMinimum(0f);

            ArrayList<BarEntry> yVals2 = new ArrayList<>();

            yVals2.add(new BarEntry(1f * spaceForBar, goalsConcededAway));

            yVals2.add(new BarEntry(2f * spaceForBar, goalsScoredAway));

            BarDataSet set2;
            if (hChart2.getData() != null &&
                    hChart2.getData().getDataSetCount() > 0) {
                set2 = (BarDataSet)hChart2.getData().getDataSetByIndex(0);
                set2.setValues(yVals2);
                hChart2.getData().notifyDataChanged();
                hChart2.notifyDataSetChanged();
            } else {
                set2 = new BarDataSet(yVals2, "");
                ArrayList<Integer> colorsHome2 = new ArrayList<Integer>();
                colorsHome2.add(Color.rgb(153, 135 , 20));
                colorsHome2.add(Color.rgb( 96, 84, 43));

                set2.setColors(colorsHome2);
                set2.setDrawIcons(false);

                ArrayList<IBarDataSet> dataSets2 = new ArrayList<>();
                dataSets2.add(set2);
                BarData dataH2 = new BarData(dataSets2);
                dataH2.setValueTextSize(10f);
                dataH2.setValueTextColor(Color.WHITE);
                dataH2.setBarWidth(barWidth);
                hChart2.setData(dataH2);
            }
            hChart2.setFitBars(true);
            hChart2.getXAxis().setEnabled(false);
            hChart2.getAxisRight().setEnabled(false);
            hChart2.getAxisLeft().setEnabled(false);
            hChart2.getXAxis().setDrawGridLines(false);
            hChart2.getAxisLeft().setDrawGridLines(false);
            hChart2.getAxisLeft().setDrawAxisLine(false);
            hChart2.getAxisRight().setDrawGridLines(false);
            hChart2.animateY(2500);

            Legend lhome2 = hChart2.getLegend();
            lhome2.setEnabled(false);
        } else{
            // Outside "h2h" the second chart is removed from layout.
            hChart2.setVisibility(View.GONE);
        }
        View hChartColor1 = goals_home_hbar.findViewById(R.id.hChartColor1);
        TextView hChartLabel1 = (TextView) goals_home_hbar.findViewById(R.id.hChartLabel1);
        // Key swatches use the same two colors as the bars: darker for scored, lighter for
        // conceded.
        hChartColor1.setBackgroundColor(Color.rgb( 96, 84, 43));
        hChartLabel1.setText("Average Goals Scored");

        View hChartColor2 = goals_home_hbar.findViewById(R.id.hChartColor2);
        TextView hChartLabel2 = (TextView) goals_home_hbar.findViewById(R.id.hChartLabel2);
        hChartColor2.setBackgroundColor(Color.rgb(153, 135 , 20));
        hChartLabel2.setText("Average Goals Conceded");

        TextView hChartHome = (TextView) goals_home_hbar.findViewById(R.id.hChartHome);
        TextView hChartAway = (TextView) goals_home_hbar.findViewById(R.id.hChartAway);
        // Team labels appear only when two charts are shown.
        if(type.equals("h2h")){
            hChartHome.setText(game.getHomeTeam());
            hChartAway.setText(game.getAwayTeam());
        } else{
            hChartHome.setVisibility(View.GONE);
            hChartAway.setVisibility(View.GONE);
        }

    }

    /**
     * Builds three pies in match_pie: results, over/under 1.5 goals and over/under 2.5 goals. Each
     * slice value is count / totalGames * 100 rounded to 2 places, so 2 of 3 gives 66.67. Slices
     * and their key rows are left out for zero counts, and type "h2h" adds team names to the win
     * labels.
     */
    private void pieChart(String type, LinearLayout match_pie, Game game, int totalGames, int homeTeamWins, int awayTeamWins, int draws, int totalGoalsOver15, int totalGoalsUnder15, int totalGoalsOver25, int totalGoalsUnder25) {

        float homeTeamWinsPercent = (float) homeTeamWins/totalGames*100;
        homeTeamWinsPercent = round(homeTeamWinsPercent, 2);

        float awayTeamWinsPercent = (float) awayTeamWins/totalGames*100;
        awayTeamWinsPercent = round(awayTeamWinsPercent, 2);

        float drawsPercent = (float) draws/totalGames*100;
        drawsPercent = round(drawsPercent, 2);

        mChart = (PieChart) match_pie.findViewById(R.id.chartPie);

        // configure pie chart
        mChart.setBackgroundColor(Color.BLACK);
        // With percent values on, the chart shows each slice as its share of all slices drawn,
        // formatted by PercentFormatter.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.BLACK);

        // enable rotation of the chart by touch
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entries and colors are added together so the i-th color stays with the i-th slice; no
        // away wins gives two slices colored home, then draw.
        if(homeTeamWins>0) {
            entries.add(new PieEntry(homeTeamWinsPercent));
            colors.add(Color.rgb(95, 143, 140));
        }
        if(awayTeamWins>0) {
            entries.add(new PieEntry(awayTeamWinsPercent));
            colors.add(Color.rgb(54, 114, 97));
        }
        if(draws>0) {
            entries.add(new PieEntry(drawsPercent));
            colors.add(Color.rgb(145, 53, 42));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        mChart.setExtraBottomOffset(0f);

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        mChart.animateY(2500);
        // undo all highlights
        mChart.highlightValues(null);
        // Forces a redraw with the new data.
        mChart.invalidate();

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        View pieMatchHomeColor = match_pie.findViewById(R.id.pieHomeColor);
        TextView pieMatchHome = (TextView) match_pie.findViewById(R.id.pieHome);
        // Each key row is shown with its slice color when its count is above zero and removed from
        // layout otherwise.
        if(homeTeamWins>0) {
            pieMatchHomeColor.setBackgroundColor(Color.rgb(95, 143, 140));
            if(type.equals("h2h")){
                pieMatchHome.setText(game.getHomeTeam() + " Wins: " + homeTeamWins);
            } else {
                pieMatchHome.setText("Wins: " + homeTeamWins);
            }
        } else{
            pieMatchHomeColor.setVisibility(View.GONE);
            pieMatchHome.setVisibility(View.GONE);
        }

        View pieMatchAwayColor = match_pie.findViewById(R.id.pieAwayColor);
        TextView pieMatchAway = (TextView) match_pie.findViewById(R.id.pieAway);
        if(awayTeamWins>0) {
            pieMatchAwayColor.setBackgroundColor(Color.rgb(54, 114, 97));
            if(type.equals("h2h")){
                pieMatchAway.setText(game.getAwayTeam() + " Wins: " + awayTeamWins);
            } else {
                // Outside "h2h", the second count is this team's losses.
                pieMatchAway.setText("Losses: " + awayTeamWins);
            }
        } else{
            pieMatchAwayColor.setVisibility(View.GONE);
            pieMatchAway.setVisibility(View.GONE);
        }

        View pieMatchDrawColor = match_pie.findViewById(R.id.pieDrawColor);
        TextView pieMatchDraw = (TextView) match_pie.findViewById(R.id.pieDraw);
        if(draws>0) {
            pieMatchDrawColor.setBackgroundColor(Color.rgb(145, 53, 42));
            pieMatchDraw.setText("Draws: " + draws);
        } else{
            pieMatchDrawColor.setVisibility(View.GONE);
            pieMatchDraw.setVisibility(View.GONE);
        }

        // Over/under 1.5 percentages use the same division and rounding as the results pie.
        float totalGoalsOver15Percent = (float) totalGoalsOver15/totalGames*100;
        totalGoalsOver15Percent = round(totalGoalsOver15Percent, 2);
        float totalGoalsUnder15Percent = (float) totalGoalsUnder15/totalGames*100;
        totalGoalsUnder15Percent = round(totalGoalsUnder15Percent, 2);

        mChart = (PieChart) match_pie.findViewById(R.id.chartPie2);

        // configure pie chart
        mChart.setBackgroundColor(Color.BLACK);
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.BLACK);

        // enable rotation of the chart by touch
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        ArrayList<Integer> colorsOverUnder15 = new ArrayList<>();
        ArrayList<PieEntry> entriesOverUnder15 = new ArrayList<>();
        // Each color is added with its entry, so a lone under slice keeps the under color.
        if(totalGoalsOver15>0) {
            entriesOverUnder15.add(new PieEntry(totalGoalsOver15Percent));
            colorsOverUnder15.add(Color.rgb(33, 60, 30));
        }
        if(totalGoalsUnder15>0) {
            entriesOverUnder15.add(new PieEntry(totalGoalsUnder15Percent));
            colorsOverUnder15.add(Color.rgb(94, 135, 103));
        }
        PieDataSet dataSetOverUnder15 = new PieDataSet(entriesOverUnder15, "");

        dataSetOverUnder15.setDrawIcons(false);

        dataSetOverUnder15.setSliceSpace(3f);
        dataSetOverUnder15.setIconsOffset(new MPPointF(0, 40));
        dataSetOverUnder15.setSelectionShift(5f);
        mChart.setExtraBottomOffset(0f);

        dataSetOverUnder15.setColors(colorsOverUnder15);
        PieData dataOverUnder15 = new PieData(dataSetOverUnder15);
        dataOverUnder15.setValueFormatter(new PercentFormatter());
        dataOverUnder15.setValueTextSize(11f);
        dataOverUnder15.setValueTextColor(Color.WHITE);
        mChart.setData(dataOverUnder15);

        mChart.animateY(2500);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();

        Legend lOverUnder15 = mChart.getLegend();
        lOverUnder15.setEnabled(false);

        View pieMatchHomeColorlOverUnder15 = match_pie.findViewById(R.id.pieHomeColor2);
        TextView pieMatchHomelOverUnder15 = (TextView) match_pie.findViewById(R.id.pieHome2);
        if(totalGoalsOver15>0) {
            pieMatchHomeColorlOverUnder15.setBackgroundColor(Color.rgb(33, 60, 30));
            pieMatchHomelOverUnder15.setText("Over 1.5: " + totalGoalsOver15);
        } else{
            pieMatchHomeColorlOverUnder15.setVisibility(View.GONE);
            pieMatchHomelOverUnder15.setVisibility(View.GONE);
        }

        View pieMatchAwayColorlOverUnder15 = match_pie.findViewById(R.id.pieAwayColor2);
        TextView pieMatchAwaylOverUnder15 = (TextView) match_pie.findViewById(R.id.pieAway2);
        if(totalGoalsUnder15>0) {
            pieMatchAwayColorlOverUnder15.setBackgroundColor(Color.rgb(94, 135, 103));
            pieMatchAwaylOverUnder15.setText("Under 1.5: " + totalGoalsUnder15);
        } else{
            pieMatchAwayColorlOverUnder15.setVisibility(View.GONE);
            pieMatchAwaylOverUnder15.setVisibility(View.GONE);
        }

        View pieMatchDrawColorOverUnder15 = match_pie.findViewById(R.id.pieDrawColor2);
        TextView pieMatchDrawOverUnder15 = (TextView) match_pie.findViewById(R.id.pieDraw2);
        // Over/under has two outcomes, so the third key row is always hidden.
        pieMatchDrawColorOverUnder15.setVisibility(View.GONE);
        pieMatchDrawOverUnder15.setVisibility(View.GONE);

        // Over/under 2.5 repeats the 1.5 pie with its own counts and views.
        float totalGoalsOver25Percent = (float) totalGoalsOver25/totalGames*100;
        totalGoalsOver25Percent = round(totalGoalsOver25Percent, 2);
        float totalGoalsUnder25Percent = (float) totalGoalsUnder25/totalGames*100;
        totalGoalsUnder25Percent = round(totalGoalsUnder25Percent, 2);

        mChart = (PieChart) match_pie.findViewById(R.id.chartPie3);

        // configure pie chart
        mChart.setBackgroundColor(Color.BLACK);
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.BLACK);

        // enable rotation of the chart by touch
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        ArrayList<Integer> colorsOverUnder25 = new ArrayList<>();
        ArrayList<PieEntry> entriesOverUnder25 = new ArrayList<>();
        // Each color is added with its entry, so a lone under slice keeps the under color.
        if(totalGoalsOver25>0) {
            entriesOverUnder25.add(new PieEntry(totalGoalsOver25Percent));
            colorsOverUnder25.add(Color.rgb(33, 60, 30));
        }
        if(totalGoalsUnder25>0) {
            entriesOverUnder25.add(new PieEntry(totalGoalsUnder25Percent));
            colorsOverUnder25.add(Color.rgb(94, 135, 103));
        }
        PieDataSet dataSetOverUnder25 = new PieDataSet(entriesOverUnder25, "");

        dataSetOverUnder25.setDrawIcons(false);

        dataSetOverUnder25.setSliceSpace(3f);
        dataSetOverUnder25.setIconsOffset(new MPPointF(0, 40));
        dataSetOverUnder25.setSelectionShift(5f);
        mChart.setExtraBottomOffset(0f);

        dataSetOverUnder25.setColors(colorsOverUnder25);
        PieData dataOverUnder25 = new PieData(dataSetOverUnder25);
        dataOverUnder25.setValueFormatter(new PercentFormatter());
        dataOverUnder25.setValueTextSize(11f);
        dataOverUnder25.setValueTextColor(Color.WHITE);
        mChart.setData(dataOverUnder25);

        mChart.animateY(2500);

        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();

        Legend lOverUnder25 = mChart.getLegend();
        lOverUnder25.setEnabled(false);

        View pieMatchHomeColorlOverUnder25 = match_pie.findViewById(R.id.pieHomeColor3);
        TextView pieMatchHomelOverUnder25 = (TextView) match_pie.findViewById(R.id.pieHome3);
        if(totalGoalsOver25>0) {
            pieMatchHomeColorlOverUnder25.setBackgroundColor(Color.rgb(33, 60, 30));
            pieMatchHomelOverUnder25.setText("Over 2.5: " + totalGoalsOver25);
        } else{
            pieMatchHomeColorlOverUnder25.setVisibility(View.GONE);
            pieMatchHomelOverUnder25.setVisibility(View.GONE);
        }

        View pieMatchAwayColorlOverUnder25 = match_pie.findViewById(R.id.pieAwayColor3);
        TextView pieMatchAwaylOverUnder25 = (TextView) match_pie.findViewById(R.id.pieAway3);
        if(totalGoalsUnder25>0) {
            pieMatchAwayColorlOverUnder25.setBackgroundColor(Color.rgb(94, 135, 103));
            pieMatchAwaylOverUnder25.setText("Under 2.5: " + totalGoalsUnder25);
        } else{
            pieMatchAwayColorlOverUnder25.setVisibility(View.GONE);
            pieMatchAwaylOverUnder25.setVisibility(View.GONE);
        }
        View pieMatchDrawColorOverUnder25 = match_pie.findViewById(R.id.pieDrawColor3);
        TextView pieMatchDrawOverUnder25 = (TextView) match_pie.findViewById(R.id.pieDraw3);
        pieMatchDrawColorOverUnder25.setVisibility(View.GONE);
        pieMatchDrawOverUnder25.setVisibility(View.GONE);
    }

    /**
     * Rounds half up through the float's decimal string: 2.345f prints as "2.345" and becomes
     * 2.35, where the float's exact binary value would round down. NaN or infinity makes
     * BigDecimal throw NumberFormatException.
     */
    public static float round(float d, int decimalPlace) {
        return new BigDecimal(Float.toString(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the menu show.
        this.mymenu = menu;
        return true;
    }

    /**
     * Display the alert
     *
     * @param title
     * @param message
     */
    public void displayAlertDialog(String title, String message) {
        // Built on this activity's context, so it must be shown while the activity is alive.
        AlertDialog alertDialog = new AlertDialog.Builder(GameActivity.this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The single neutral OK button only dismisses the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    private void sendScreenImageName() {
    }

    /**
     * This class is used to make the API calls in background and display a progress bar
     */
    private class RankingsAsyncHandler extends AsyncTask<String, Void, ArrayList<Game>> {
        /**
         * Spinner shown while the request runs.
         */
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable, so the user can close it with back; the task keeps running, and
            // onPostExecute still dismisses it and shows the data.
            pDialog = new ProgressDialog(GameActivity.this, R.style.MyTheme);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(final ArrayList<Game> result) {
            // Runs on the UI thread once doInBackground returns; games must be set before
            // displayData, which reads it.
            pDialog.dismiss();
            games = result;
            displayData();
        }

        @Override
        protected ArrayList<Game> doInBackground(final String... args) {
            final GameParser gameParser = new GameParser();

            // The logo is fetched before the statistics so bitmapBl is set when displayData builds
            // the odds groups; a failure is only printed, leaving bitmapBl null.
            try {
                InputStream is = new URL("http://oddsfeed.example/bookies/black.png").openStream();
                // Turns the downloaded stream into the bitmap kept in bitmapBl.
                bitmapBl = GameListParser.decodeAndClose(is);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A null return reaches displayData as the no-response case.
            return gameParser.getStatistics( gameId);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        try{
            // Closing this activity returns to the previous screen.
            finish();
        } catch(Exception e){
            e.printStackTrace();
        }
        // True reports the Up press as handled.
        return true;
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added for that position, in the order addFragment was called.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added, from one to six.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
