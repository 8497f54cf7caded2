/*
 * Fetches the league list as XML over HTTP and turns it into League objects, one per LeagueService
 * element. getLeagues opens the stream through getInputStream and walks the pull-parser events. It
 * fills the current League from its child elements and, for each image name, downloads a flag
 * bitmap from the flags base address and attaches it. All of it, including one extra request per
 * league image, is blocking network I/O, so on Android it must run off the main thread.
 */
package com.pelrorex.analysis.betstats.parsers;

import android.graphics.Bitmap;

import com.pelrorex.analysis.betstats.pojos.League;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParserLeague {

	static final String leaguesURI = "http://services.provider.example/BetPredictor/getLeagues/en/";
	/**
	 * Prefix for flag downloads; the name from each imgName element is appended as is, with no
	 * separator or encoding added.
	 */
	static final String flagsBaseURI = "http://images.example/images/flags/";
	
	
	public static void main(){
		
	}

	// Downloads the league list and parses it, fetching each league's flag image
	public static ArrayList<League> getLeagues() {    	

		// Stays an empty list unless the document is read to its end; an exception mid-parse
		// leaves it empty, so leagues already collected are dropped.
		ArrayList<League> retVal = new ArrayList<League>();				
		ArrayList<League> leagues = null;
		League currentLeague = null;
		
		InputStream dataStream = null;
		
		try {

			XmlPullParserFactory pullParserFactory;

			pullParserFactory = XmlPullParserFactory.newInstance();
			// With namespaces on, getName returns the local name without any prefix, which is what
			// the tag comparisons below match.
			pullParserFactory.setNamespaceAware(true);
			XmlPullParser parser = pullParserFactory.newPullParser();
			dataStream = getInputStream(leaguesURI);
			parser.setInput(dataStream, "UTF-8");

			int eventType = parser.getEventType();
			
			while (eventType != XmlPullParser.END_DOCUMENT) {

				String name = null;

				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					// getEventType starts at START_DOCUMENT, so this runs once, before any tag,
					// and creates the list the END_TAG case appends to.
					leagues = new ArrayList<League>();
					break;
				case XmlPullParser.START_TAG:

					name = parser.getName();

					// Tag names match ignoring case; each LeagueService start creates a fresh
					// League that the following child elements fill in.
					if (name.equalsIgnoreCase("LeagueService")) {
						currentLeague = new League();						
					} else if (name.equalsIgnoreCase("leagueID")) {
						try{
						// nextText reads the element's text and moves to its end tag, so the
						// next() call at the loop's bottom steps past it. Any failure here, not
						// only a bad number, is swallowed and leaves the ID unset.
						currentLeague.setLeagueID(Integer.parseInt(parser.nextText()));
						} catch(Exception ex){}
					} else if (name.equalsIgnoreCase("leagueName")) {
						currentLeague.setLeagueName(parser.nextText());
						} else if (name.equalsIgnoreCase("year1")) {
						try{
						// A year that does not parse leaves it unset and keeps the league.
						currentLeague.setYear1(Integer.parseInt(parser.nextText()));
						} catch(NumberFormatException ex){}
					} else if (name.equalsIgnoreCase("year2")) {
						try{
						currentLeague.setYear2(Integer.parseInt(parser.nextText()));
						} catch(NumberFormatException ex){}
					} else if (name.equalsIgnoreCase("imgName")) {
						String imgName = parser.nextText();
						if(imgName != null && imgName != "league.png" && !imgName.contains("png")){
							imgName = "unknown.png";
						}
						try{
							// Opened with URL defaults, without the Accept header and timeouts of
							// getInputStream. If opening or decoding throws, the exception is only
							// printed, the League keeps no image name or flag, and parsing goes
							// on.
							InputStream is = new URL(flagsBaseURI + imgName).openStream();						
							Bitmap b = GameListParser.decodeAndClose(is);
							currentLeague.setImgName(imgName);
							currentLeague.setFlag(b);
							
						}catch(Exception ex){
							ex.printStackTrace();
						}
					}
					
					break;

				case XmlPullParser.END_TAG:

					name = parser.getName();

					// A League is added at its closing tag, after all its children have been
					// applied.
					if (name.equalsIgnoreCase("LeagueService") && currentLeague != null) {
						leagues.add(currentLeague);
					}
					break;
				}				
				eventType = parser.next();
			
			}
			retVal = leagues;

		} catch (XmlPullParserException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			// Runs on success and on every failure path; dataStream is still null here if
			// getInputStream threw.
			GameListParser.closeQuietly(dataStream);
		}
		return retVal;
	}
	
	private static String text;
	
	/**
	 * Sends a GET with a 15 s connect and 10 s read timeout and returns the response body stream,
	 * which the caller must close. For an HTTP error status getInputStream throws an IOException,
	 * which getLeagues catches.
	 */
	private static InputStream getInputStream(String urlString) throws IOException {
        // Create a URL for the desired page
        URL url = new URL(urlString);           

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("Accept", "application/xml");
        conn.setReadTimeout(10000 /* milliseconds */);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        

        // Starts the query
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
