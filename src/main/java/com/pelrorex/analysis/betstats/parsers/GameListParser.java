/*
 * Downloads one day's match list as XML for the user's time zone and pull-parses it into GameList
 * objects. getPredictions builds the request from timezoneParameter and the day index, opens it
 * with getInputStream, and walks the parser events on the calling thread, blocking on the network.
 * It closes the stream with closeQuietly however parsing ends. TipParserHistory calls
 * timezoneParameter, closeQuietly and decodeAndClose from here as well.
 */
package com.pelrorex.analysis.betstats.parsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelrorex.analysis.betstats.pojos.GameList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GameListParser {

    /**
     * Base of the day feed request; the time zone and then a dayIndex parameter are appended to
     * it.
     */
    static final String predictionsURI = "http://feed.example/analyzer/getListFeedDay.php?timezone=";
    static final String flagsBaseURI = "http://images.example/images/flags/";


    public static void main() {
    }

    private static String text;

    /**
     * Returns one GameList per StatisticsService element, in document order. On any failure the
     * result is an empty list, because retVal is replaced only after the whole document has been
     * read.
     */
    public static ArrayList<GameList> getPredictions(Context ctx, int dayIndex) {
        ArrayList<GameList> retVal = new ArrayList<GameList>();
        InputStream dataStream = null;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns local names without prefixes, and those
            // are what the tag checks compare.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // read the xml over http
            dataStream = getInputStream(predictionsURI + timezoneParameter() + "&dayIndex=" + dayIndex);
            // The encoding given here is used to decode the stream.
            xpp.setInput(dataStream, "UTF-8");

            int eventType = xpp.getEventType();
            // loop
            ArrayList<GameList> predictions = null;
            GameList currentPrediction = null;
            // After nextText reads a field, the parser sits on that field's end tag. The next() at
            // the bottom of the loop moves past it, so the END_TAG case sees field names, which it
            // ignores, as well as record closings.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // make sure array initialized
                        predictions = new ArrayList<>();
                        break;

                    case XmlPullParser.START_TAG:
                        // read values...
                        String name = xpp.getName();

                        // A StatisticsService start tag opens a new record, and the field tags
                        // after it fill that record until its end tag adds it to the list. Names
                        // are matched ignoring case; tags not listed here are skipped.
                        if (name.equalsIgnoreCase("StatisticsService")) {
                            // make new object
                            currentPrediction = new GameList();
                        } else if (name.equalsIgnoreCase("matchId")) {
                            currentPrediction.setMatchId(xpp.nextText());
                        } else if (name.equalsIgnoreCase("homeTeam")) {
                            currentPrediction.setTeamA(xpp.nextText());
                        } else if (name.equalsIgnoreCase("awayTeam")) {
                            currentPrediction.setTeamB(xpp.nextText());
                        } else if (name.equalsIgnoreCase("homeScore")) {
                            currentPrediction.setHomeScore(xpp.nextText());
                        } else if (name.equalsIgnoreCase("awayScore")) {
                            currentPrediction.setAwayScore(xpp.nextText());
                        } else if (name.equalsIgnoreCase("matchDate")) {
                            currentPrediction.setMatchDate(xpp.nextText());
                        } else if (name.equalsIgnoreCase("matchDateTime")) {
                            // format Date from to yyyy-MM-dd'T'HH:mm:ss
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date matchDateTime = null;
                            try {
                                matchDateTime = dateFormat.parse(xpp.nextText());
                                currentPrediction.setMatchDateTime(matchDateTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } } else if (name.equalsIgnoreCase("league")) {
                            currentPrediction.setLeague(xpp.nextText());
                        } else if (name.equalsIgnoreCase("country")) {
                            currentPrediction.setCountry(xpp.nextText());
                        } else if (name.equalsIgnoreCase("countryFlag")) {
                            // country flags are not loaded
                        } else if (name.equalsIgnoreCase("countryId")) {
                            try {
                                currentPrediction.setCountryId(xpp.nextText());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (name.equalsIgnoreCase("isLive")) {
                            currentPrediction.setIsLive(xpp.nextText());
                        } else if (name.equalsIgnoreCase("hasFinished")) {
                            currentPrediction.setHasFinished(xpp.nextText());
                        } else if (name.equalsIgnoreCase("isHalfTime")) {
                            currentPrediction.setIsHalfTime(xpp.nextText());
                        } else if (name.equalsIgnoreCase("willStart")) {
                            currentPrediction.setWillStart(xpp.nextText());
                        } else if (name.equalsIgnoreCase("minute")) {
                            currentPrediction.setMinute(xpp.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = xpp.getName();
                        // The null check skips a closing record tag that arrives before any
                        // opening one.
                        if (name.equalsIgnoreCase("StatisticsService") && currentPrediction != null) {
                            predictions.add(currentPrediction);
                        }
                }
                eventType = xpp.next();
            }

            // we have all the Predictions
            retVal = predictions;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(dataStream);
        }

        return retVal;

    }

    /**
     * The user's timezone as the feeds take it in their timezone parameter.
     */
    static String timezoneParameter() {
        // get users timezone
        String timezone = TimeZone.getDefault().getID();
        // Example: "Europe/Athens" becomes "Europe-Athens". The GMT check sees the value after
        // this replacement, so only the exact id "GMT" is mapped; "Etc/GMT" is sent as "Etc-GMT".
        timezone = timezone.replace("/", "-");
        //fix GMT
        if ("GMT".equals(timezone)) {
            timezone = "europe-athens";
        }
        return timezone;
    }

    /**
     * Opens a GET request that asks for XML, waiting up to 15 seconds to connect and 10 seconds
     * between reads. A failed connect or read throws IOException, and the caller must close the
     * returned stream.
     */
    static InputStream getInputStream(String URI) throws IOException {
        URL url = new URL(URI);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("Accept", "application/xml");
        conn.setReadTimeout(10000 /* milliseconds */);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        conn.connect();
        return conn.getInputStream();
    }

    /**
     * Closes a feed or image stream, which also frees its connection; a null stream is skipped.
     */
    static void closeQuietly(InputStream in) {
        // Errors on close are printed rather than thrown, so a call from a finally block cannot
        // replace an exception already in flight.
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes an image stream and closes it, also when decoding fails.
     */
    public static Bitmap decodeAndClose(InputStream in) throws IOException {
        try {
            // decodeStream returns null instead of throwing when the bytes are not an image, so
            // callers can receive a null bitmap.
            return BitmapFactory.decodeStream(in);
        } finally {
            // The close sits in finally, so it also runs when decodeStream throws.
            in.close();
        }
    }

    private static String inputStreamToString(InputStream is) {
        String line = "";
        StringBuilder total = new StringBuilder();

        // Wrap a BufferedReader around the InputStream
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        // Read response until the end
        try {
            while ((line = rd.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Return full string
        return total.toString();
    }



}
