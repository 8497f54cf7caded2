/*
 * Runs the feed parsers against the local feed server and checks the objects they build, field by
 * field. The cases are the day list by day index, a fully filled game, a game with no lists, an
 * unknown game, the tip history and the leagues. Every expected value comes from the data folder
 * the server serves, so changing that data means changing these numbers.
 */
package com.pelrorex.analysis.betstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrorex.analysis.betstats.parsers.GameListParser;
import com.pelrorex.analysis.betstats.parsers.GameParser;
import com.pelrorex.analysis.betstats.parsers.TipParserHistory;
import com.pelrorex.analysis.betstats.parsers.XMLParserLeague;
import com.pelrorex.analysis.betstats.pojos.Game;
import com.pelrorex.analysis.betstats.pojos.GameList;
import com.pelrorex.analysis.betstats.pojos.League;
import com.pelrorex.analysis.betstats.pojos.TipHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedParsersTest {

    @Before
    public void startFeed() throws Exception {
        // Only the first call in the JVM creates the server, and later calls find it set and
        // return, so every test can call this.
        TestFeed.start();
    }

    @Test
    public void dayListIsReadByDayIndex() {
        ArrayList<GameList> today = GameListParser.getPredictions(RuntimeEnvironment.getApplication(), 0);
        assertEquals(3, today.size());
        assertEquals("7750665", today.get(0).getMatchId());
        assertEquals("Perseru Serui", today.get(0).getTeamA());
        assertEquals("Persija Jakarta", today.get(0).getTeamB());
        assertEquals("Liga 1", today.get(0).getLeague());
        assertNotNull(today.get(0).getMatchDateTime());

        ArrayList<GameList> tomorrow = GameListParser.getPredictions(RuntimeEnvironment.getApplication(), 1);
        assertEquals("Ajax Cape", tomorrow.get(0).getTeamA());
        // a day the feed does not have answers 404, which gives an empty list
        assertTrue(GameListParser.getPredictions(RuntimeEnvironment.getApplication(), 7).isEmpty());
    }

    @Test
    public void gameStatisticsFillEveryPart() {
        // For a known game, getStatistics gives a list whose first element is the game.
        Game game = new GameParser().getStatistics(7750665).get(0);
        assertEquals("Perseru Serui", game.getHomeTeam());
        assertEquals("Liga 1", game.getTournament());
        assertEquals("Marora Stadium", game.getVenue());
        assertEquals("<ul><li>Striker back from injury</li></ul>", game.getHomeTeamNews());
        assertNotNull(game.getCountryFlag());
        assertNotNull(game.getHomeTeamFlag());
        assertNotNull(game.getAwayTeamFlag());
        // The Odds tab groups these five entries into three markets, and the first market has two
        // bookmakers, so entry 2 starts the second market, Over/Under 2.5.
        assertEquals(5, game.getOdds().size());
        assertEquals("Over/Under 2.5", game.getOdds().get(2).getOddTypeName());
        assertEquals("3.40", game.getOdds().get(0).getOddValue2());
        assertNotNull(game.getOdds().get(0).getBetCompanyLogo());
        assertEquals(4, game.getHead2head().size());
        // Scores, points, form values and vote shares stay as the feed's text, not as numbers.
        assertEquals("2", game.getHead2head().get(2).getAwayTeamScore());
        assertEquals(5, game.getLatestResultsHomeTeam().size());
        assertEquals(4, game.getLatestResultsAwayTeam().size());
        assertEquals("Cup", game.getLatestResultsAwayTeam().get(3).getTournament());
        assertEquals("E. Striker", game.getHomeTeamLineup().get(4).getName());
        assertEquals("GK", game.getAwayTeamLineup().get(0).getPosition());
        assertEquals("23", game.getStandings().get(0).getPoints());
        assertEquals("Persija Jakarta", game.getStandings().get(2).getTeamName());
        assertEquals("4 of 4", game.getMatchForms().get(1).getFormValue());
        assertEquals("45.7", game.getVote1Percentage());
    }

    @Test
    public void gameWithoutListsOrUnknownGame() {
        // When a game's feed leaves out the lists, they come back as null rather than as empty
        // lists, so code that reads a Game must check for null.
        Game game = new GameParser().getStatistics(7665831).get(0);
        assertNull(game.getOdds());
        assertNull(game.getStandings());
        assertNull(game.getPredictionSpot());
        assertNull(game.getVenue());
        // the game screen reads the score as text
        assertEquals("", game.getHomeScore());

        // An unknown game id gives null for the whole result, unlike the day list, which gives an
        // empty list.
        assertNull(new GameParser().getStatistics(1));
    }

    @Test
    public void historyIsReadWithFlags() {
        // The history takes no day index or context, unlike the day list.
        ArrayList<TipHistory> history = TipParserHistory.getPredictions();
        assertEquals(3, history.size());
        assertEquals("Bali United", history.get(0).getTeamA());
        assertEquals("2-1", history.get(0).getScore());
        assertEquals("1.90", history.get(0).getApodoseisOver());
        assertNotNull(history.get(0).getMatchDate());
        assertNotNull(history.get(0).getFlag());
        // a flag that is not a png falls back to the unknown flag
        assertNotNull(history.get(2).getFlag());
    }

    @Test
    public void leaguesAreReadWithFlags() {
        ArrayList<League> leagues = XMLParserLeague.getLeagues();
        // the second league's empty year2 leaves only that year unset
        assertEquals(3, leagues.size());
        assertEquals(2, leagues.get(1).getLeagueID());
        assertEquals("Superliga", leagues.get(2).getLeagueName());
        // Ids and years are parsed into ints, while getImgName keeps the file name as the feed
        // gives it.
        assertEquals(2017, leagues.get(2).getYear1());
        assertEquals("id.png", leagues.get(0).getImgName());
        assertNotNull(leagues.get(0).getFlag());
    }
}
