/*
 * Downloads the prediction history feed for the user's time zone and pull-parses each
 * PredictionHistoryService element into a TipHistory, with a flag image fetched for each record.
 * It runs the same event loop as GameListParser.getPredictions and uses that class's
 * timezoneParameter, decodeAndClose and closeQuietly helpers. The feed itself is opened by this
 * class's own getInputStream. Each flag is a separate blocking download, made while the feed
 * stream is still open.
 */
package com.pelrorex.analysis.betstats.parsers;

import android.graphics.Bitmap;

import com.pelrorex.analysis.betstats.pojos.TipHistory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TipParserHistory {

    /**
     * Base of the history feed request; only the time zone parameter is appended.
     */
    static final String predictionsURI = "http://feed.example/analyzer/getPredictionsFeedHistory.php?timezone=";
    /**
     * Flag images are loaded from this base plus the file name read from the flag tag.
     */
    static final String flagsBaseURI = "http://images.example/images/flags/";


    public static void main() {
    }

    private static String text;

    /**
     * Returns one TipHistory per record, in document order, or an empty list when any step fails,
     * because retVal is replaced only once the whole document has been parsed.
     */
    public static ArrayList<TipHistory> getPredictions() {
        ArrayList<TipHistory> retVal = new ArrayList<TipHistory>();
        InputStream dataStream = null;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // read the xml over http
            dataStream = getInputStream(predictionsURI + GameListParser.timezoneParameter());
            xpp.setInput(dataStream, "UTF-8");

            int eventType = xpp.getEventType();
            // loop
            ArrayList<TipHistory> predictions = null;
            TipHistory currentPrediction = null;
            // nextText leaves the parser on the field's own end tag, and the next() at the bottom
            // steps past it. The END_TAG case therefore handles field closings, which it ignores,
            // as well as record closings.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // make sure array initialized
                        predictions = new ArrayList<>();
                        break;

                    case XmlPullParser.START_TAG:
                        // read values...
                        String name = xpp.getName();

                        // An opening record tag creates the object, the field tags after it fill
                        // it, and its closing tag appends it to the list. Names are compared
                        // ignoring case; unlisted tags are skipped.
                        if (name.equalsIgnoreCase("PredictionHistoryService")) {
                            // make new object
                            currentPrediction = new TipHistory();
                        } else if (name.equalsIgnoreCase("teamA")) {
                            currentPrediction.setTeamA(xpp.nextText());
                        } else if (name.equalsIgnoreCase("teamB")) {
                            currentPrediction.setTeamB(xpp.nextText());
                        } else if (name.equalsIgnoreCase("matchDateTime")) {
                            // format Date from to yyyy-MM-dd'T'HH:mm:ss
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date matchDateTime = null;
                            try {
                                matchDateTime = dateFormat.parse(xpp.nextText());
                                currentPrediction.setMatchDate(matchDateTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (name.equalsIgnoreCase("predictionGoal")) {
                            currentPrediction.setPredictionGoal(xpp.nextText());
                        } else if (name.equalsIgnoreCase("predictionOver")) {
                            currentPrediction.setPredictionOver(xpp.nextText());
                        } else if (name.equalsIgnoreCase("predictionSpot")) {
                            currentPrediction.setPredictionSpot(xpp.nextText());
                        } else if (name.equalsIgnoreCase("score")) {
                            currentPrediction.setScore(xpp.nextText());
                        } else if (name.equalsIgnoreCase("league")) {
                            currentPrediction.setLeague(xpp.nextText());
                        } else if (name.equalsIgnoreCase("apodoseisSpot")) {
                            currentPrediction.setApodoseisSpot(xpp.nextText());
                        } else if (name.equalsIgnoreCase("apodoseisGoal")) {
                            currentPrediction.setApodoseisGoal(xpp.nextText());
                        } else if (name.equalsIgnoreCase("apodoseisOver")) {
                            currentPrediction.setApodoseisOver(xpp.nextText());
                        } else if (name.equalsIgnoreCase("flag")) {
                            String flag = xpp.nextText();
                            // anything that is not a png image falls back to the unknown flag
                            if (flag != null && flag != "league.png" && !flag.contains("png")) {
                                flag = "unknown.png";
                            }
                            Bitmap bitmap;
                            InputStream in;
                            // A failed download or decode only prints its trace, so the record
                            // keeps no flag and is still added. decodeAndClose closes the image
                            // stream once it has been opened.
                            try {
                                in = new URL(flagsBaseURI + flag)
                                        .openStream();

                                bitmap = GameListParser.decodeAndClose(in);
                                currentPrediction.setFlag(bitmap);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = xpp.getName();
                        // The null check skips a closing record tag that arrives before any
                        // opening one.
                        if (name.equalsIgnoreCase("PredictionHistoryService") && currentPrediction != null) {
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
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the feed stream whether parsing ended normally or by an exception.
            GameListParser.closeQuietly(dataStream);
        }

        return retVal;

    }

    /**
     * Uses the same request settings as GameListParser.getInputStream: a GET with an XML Accept
     * header, a 15 second connect timeout and a 10 second read timeout.
     */
    private static InputStream getInputStream(String URI) throws IOException {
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
