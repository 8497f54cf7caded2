package com.pelrorex.analysis.betstats.parsers;

import android.graphics.Bitmap;

import com.pelrorex.analysis.betstats.pojos.Game;
import com.pelrorex.analysis.betstats.pojos.HistoryGame;
import com.pelrorex.analysis.betstats.pojos.MatchForm;
import com.pelrorex.analysis.betstats.pojos.Odd;
import com.pelrorex.analysis.betstats.pojos.Player;
import com.pelrorex.analysis.betstats.pojos.Standing;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads one game's statistics as XML and maps its StatisticsService element to a Game.
 *
 * <pre>
 * &lt;ArrayOfStatisticsService&gt;
 *   &lt;StatisticsService&gt;
 *     homeTeam awayTeam tournament country countryId venue referee homeScore awayScore score
 *     minute statusName winnerCode homeTeamManager awayTeamManager homeTeamFormation
 *     awayTeamFormation homeTeamNews awayTeamNews (HTML as text) missingPlayersHomeTeam
 *     missingPlayersAwayTeam predictionSpot predictionOver predictionGoal vote1Percentage
 *     voteXPercentage vote2Percentage: text elements
 *     matchDateTime: yyyy-MM-dd'T'HH:mm:ss in the timezone sent
 *     countryFlag homeTeamFlag awayTeamFlag: image names under the flags folder
 *     &lt;odds&gt;&lt;Odd&gt; betCompanyCode betCompanyName oddTypeName oddValue oddValue2 oddValue3
 *       otGroup &lt;/Odd&gt;...&lt;/odds&gt; (grouped by oddTypeName; the logo is betCompanyCode.png)
 *     &lt;head2head&gt;, &lt;latestResultsHomeTeam&gt;, &lt;latestResultsAwayTeam&gt;: &lt;HistoryGame&gt;
 *       homeTeam awayTeam homeTeamScore awayTeamScore winnerCode tournament matchDateTime
 *       &lt;/HistoryGame&gt;...
 *     &lt;homeTeamLineup&gt;, &lt;awayTeamLineup&gt;: &lt;Player&gt; name position &lt;/Player&gt;...
 *     &lt;standings&gt;&lt;Standing&gt; position teamName matchesTotal winTotal drawTotal lossTotal
 *       points &lt;/Standing&gt;...&lt;/standings&gt;
 *     &lt;matchForms&gt;&lt;MatchForm&gt; teamName formName formValue &lt;/MatchForm&gt;...&lt;/matchForms&gt;
 *   &lt;/StatisticsService&gt;
 * &lt;/ArrayOfStatisticsService&gt;
 * </pre>
 * A list element that is absent leaves its list null, and the game screen then leaves out its tab
 * or section.
 */
public class GameParser {

    /**
     * The caller appends the timezone value directly after "timezone=".
     */
    static final String statisticsURI = "http://feed.example/analyzer/getStatisticsFeed.php?timezone=";
    static final String flagsBaseURI = "http://images.example/images/flags/";
    static final String bookiesBaseURI = "http://oddsfeed.example/bookies/";

    /**
     * Returns the game in a list of one, or null when the feed can't be read or holds no game.
     */
    public ArrayList<Game> getStatistics(int gameId) {
        InputStream dataStream = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // read the xml over http, with the day list's timezone parameter and timeouts
            dataStream = GameListParser.getInputStream(statisticsURI + GameListParser.timezoneParameter() + "&matchId=" + gameId);
            xpp.setInput(dataStream, "UTF-8");

            ArrayList<Game> games = new ArrayList<>();
            Game game = null;
            // the list being read and the item of it that is open, if any
            ArrayList<Object> list = null;
            Object item = null;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = xpp.getName();
                    if (name.equalsIgnoreCase("StatisticsService")) {
                        game = new Game();
                        // the game screen reads these as text even when the feed leaves them out
                        game.setHomeScore("");
                        game.setAwayScore("");
                    } else if (game != null && item == null && list == null) {
                        list = readGameField(game, name, xpp);
                    } else if (item == null) {
                        item = newItem(name);
                    } else {
                        readItemField(item, name, xpp);
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    String name = xpp.getName();
                    if (item != null && name.equalsIgnoreCase(item.getClass().getSimpleName())) {
                        list.add(item);
                        item = null;
                    } else if (item == null && list != null) {
                        // the list element closes
                        list = null;
                    } else if (name.equalsIgnoreCase("StatisticsService") && game != null) {
                        games.add(game);
                    }
                }
                eventType = xpp.next();
            }
            return games.isEmpty() ? null : games;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            GameListParser.closeQuietly(dataStream);
        }
    }

    /**
     * Reads one element of the game. For a list element it sets the new list on the game and
     * returns it, so that its items are added to it; otherwise it returns null.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Object> readGameField(Game game, String name, XmlPullParser xpp) throws Exception {
        ArrayList list = new ArrayList<>();
        switch (name) {
            case "odds": game.setOdds(list); return list;
            case "head2head": game.setHead2head(list); return list;
            case "latestResultsHomeTeam": game.setLatestResultsHomeTeam(list); return list;
            case "latestResultsAwayTeam": game.setLatestResultsAwayTeam(list); return list;
            case "homeTeamLineup": game.setHomeTeamLineup(list); return list;
            case "awayTeamLineup": game.setAwayTeamLineup(list); return list;
            case "standings": game.setStandings(list); return list;
            case "matchForms": game.setMatchForms(list); return list;
            default: break;
        }
        String text = xpp.nextText();
        switch (name) {
            case "homeTeam": game.setHomeTeam(text); break;
            case "awayTeam": game.setAwayTeam(text); break;
            case "tournament": game.setTournament(text); break;
            case "country": game.setCountry(text); break;
            case "countryId": game.setCountryId(text); break;
            case "matchDateTime": game.setMatchDateTime(parseDate(text)); break;
            case "venue": game.setVenue(text); break;
            case "referee": game.setReferee(text); break;
            case "homeScore": game.setHomeScore(text); break;
            case "awayScore": game.setAwayScore(text); break;
            case "score": game.setScore(text); break;
            case "minute": game.setMinute(text); break;
            case "statusName": game.setStatusName(text); break;
            case "winnerCode": game.setWinnerCode(text); break;
            case "homeTeamManager": game.setHomeTeamManager(text); break;
            case "awayTeamManager": game.setAwayTeamManager(text); break;
            case "homeTeamFormation": game.setHomeTeamFormation(text); break;
            case "awayTeamFormation": game.setAwayTeamFormation(text); break;
            case "homeTeamNews": game.setHomeTeamNews(text); break;
            case "awayTeamNews": game.setAwayTeamNews(text); break;
            case "missingPlayersHomeTeam": game.setMissingPlayersHomeTeam(text); break;
            case "missingPlayersAwayTeam": game.setMissingPlayersAwayTeam(text); break;
            case "predictionSpot": game.setPredictionSpot(text); break;
            case "predictionOver": game.setPredictionOver(text); break;
            case "predictionGoal": game.setPredictionGoal(text); break;
            case "vote1Percentage": game.setVote1Percentage(text); break;
            case "voteXPercentage": game.setVoteXPercentage(text); break;
            case "vote2Percentage": game.setVote2Percentage(text); break;
            case "countryFlag": game.setCountryFlag(getBitmap(flagsBaseURI + flagName(text))); break;
            case "homeTeamFlag": game.setHomeTeamFlag(getBitmap(flagsBaseURI + flagName(text))); break;
            case "awayTeamFlag": game.setAwayTeamFlag(getBitmap(flagsBaseURI + flagName(text))); break;
            default: break;
        }
        return null;
    }

    private Object newItem(String name) {
        switch (name) {
            case "Odd": return new Odd();
            case "HistoryGame": return new HistoryGame();
            case "Player": return new Player();
            case "Standing": return new Standing();
            case "MatchForm": return new MatchForm();
            default: return null;
        }
    }

    private void readItemField(Object item, String name, XmlPullParser xpp) throws Exception {
        String text = xpp.nextText();
        if (item instanceof Odd) {
            Odd odd = (Odd) item;
            switch (name) {
                case "betCompanyCode":
                    odd.setBetCompanyCode(text);
                    odd.setBetCompanyLogo(getBitmap(bookiesBaseURI + text + ".png"));
                    break;
                case "betCompanyName": odd.setBetCompanyName(text); break;
                case "oddTypeName": odd.setOddTypeName(text); break;
                case "oddValue": odd.setOddValue(text); break;
                case "oddValue2": odd.setOddValue2(text); break;
                case "oddValue3": odd.setOddValue3(text); break;
                case "otGroup": odd.setOtGroup(text); break;
                default: break;
            }
        } else if (item instanceof HistoryGame) {
            HistoryGame historyGame = (HistoryGame) item;
            switch (name) {
                case "homeTeam": historyGame.setHomeTeam(text); break;
                case "awayTeam": historyGame.setAwayTeam(text); break;
                case "homeTeamScore": historyGame.setHomeTeamScore(text); break;
                case "awayTeamScore": historyGame.setAwayTeamScore(text); break;
                case "winnerCode": historyGame.setWinnerCode(text); break;
                case "tournament": historyGame.setTournament(text); break;
                case "matchDateTime": historyGame.setMatchDateTime(parseDate(text)); break;
                default: break;
            }
        } else if (item instanceof Player) {
            Player player = (Player) item;
            if (name.equals("name")) {
                player.setName(text);
            } else if (name.equals("position")) {
                player.setPosition(text);
            }
        } else if (item instanceof Standing) {
            Standing standing = (Standing) item;
            switch (name) {
                case "position": standing.setPosition(text); break;
                case "teamName": standing.setTeamName(text); break;
                case "matchesTotal": standing.setMatchesTotal(text); break;
                case "winTotal": standing.setWinTotal(text); break;
                case "drawTotal": standing.setDrawTotal(text); break;
                case "lossTotal": standing.setLossTotal(text); break;
                case "points": standing.setPoints(text); break;
                default: break;
            }
        } else if (item instanceof MatchForm) {
            MatchForm matchForm = (MatchForm) item;
            switch (name) {
                case "teamName": matchForm.setTeamName(text); break;
                case "formName": matchForm.setFormName(text); break;
                case "formValue": matchForm.setFormValue(text); break;
                default: break;
            }
        }
    }

    /**
     * The pattern has no zone, so the time is read in the device's default timezone.
     */
    private static Date parseDate(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
    }

    /**
     * Anything that is not a png image falls back to the unknown flag, as in TipParserHistory.
     */
    private static String flagName(String flag) {
        return flag.contains("png") ? flag : "unknown.png";
    }

    /**
     * Downloads and decodes an image; a failure leaves it null.
     */
    private static Bitmap getBitmap(String uri) {
        try {
            return GameListParser.decodeAndClose(new URL(uri).openStream());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
