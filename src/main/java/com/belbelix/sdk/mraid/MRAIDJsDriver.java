/*
 * Bridges native ad state and the ad's JavaScript. Most methods format an mraid.* call as a script
 * string and pass it through injectJavaScript to the MRAIDWebView given by setWebView; until that
 * view is set, every script is dropped. In the other direction, parseCommandUrl turns a command
 * URL from the page into a map through MRAIDParser and dispatches it to the MRAIDJsDriverListener.
 * The notify* methods convert pixel positions and sizes to dips with px2dip before forwarding them
 * to the matching set* method. The driver also keeps supported features, placement type, app
 * orientation, expand properties and location, and most setters send the new value to the script
 * as they store it.
 */
package com.belbelix.sdk.mraid;

import android.graphics.Rect;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.util.DisplayMetrics;
import android.util.Log;

import com.belbelix.sdk.mraid.internal.MRAIDLog;
import com.belbelix.sdk.mraid.internal.MRAIDParser;
import com.belbelix.sdk.mraid.properties.MRAIDAppOrientation;
import com.belbelix.sdk.mraid.properties.MRAIDExpandProperties;
import com.belbelix.sdk.mraid.properties.MRAIDOrientationProperties;
import com.belbelix.sdk.mraid.properties.MRAIDRectangle;
import com.belbelix.sdk.mraid.properties.MRAIDResizeProperties;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Class that encapsulates the communication between Javascript and {@link MRAIDWebView}
 */
public class MRAIDJsDriver {

    @NonNull private static final String TAG = "MRAIDJsDriver";

    /**
     * Receives every command dispatched by parseCommandUrl.
     */
    @NonNull public MRAIDJsDriverListener listener;

    /**
     * Fixed list of feature names reported by notifySupportedServices, in this order, each with
     * true or false.
     */
    private String[] mraidFeatures;
    /**
     * Starts as a default MRAIDExpandProperties and is replaced by setExpandProperties.
     */
    private MRAIDExpandProperties expandProperties;

    /**
     * Last value passed to setLocation, stored even when it is null.
     */
    private Location location;

    /**
     * Null until setWebView is called; injectJavaScript skips scripts while it is null.
     */
    private MRAIDWebView webView;
    private String placementType;
    private MRAIDAppOrientation currentAppOrientation;

    /**
     * Features marked as supported. Only names that also appear in mraidFeatures are ever reported
     * to the script.
     */
    private HashSet<String> supportedFeatures;

    public MRAIDJsDriver(@NonNull MRAIDJsDriverListener listener) {
        this.listener = listener;
        this.mraidFeatures = new String[]{"storePicture", "inlineVideo", "sms", "tel", "calendar", "location", "vpaid"};
        this.expandProperties = new MRAIDExpandProperties();
        this.supportedFeatures = new HashSet<>(10);
    }

    private static int px2dip(int px, @NonNull DisplayMetrics displayMetrics) {
        // Scales by DENSITY_DEFAULT (160) over the screen's densityDpi using integer math that
        // truncates. On a 480 dpi screen, 1080 px gives 1080 * 160 / 480 = 360 dips, and 100 px
        // gives 33.
        return px * DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi;
    }

    /**
     * Set the {@link MRAIDWebView} to inject Javascript into
     */
    public void setWebView(MRAIDWebView webView) {
        this.webView = webView;
    }

    /**
     * Set the Javascript log level
     */
    public void setLogLevel(int logLevel) {
        // Both DEBUG and VERBOSE map to the script's DEBUG level, and WARN maps to WARNING. Any
        // other value, such as Log.ASSERT, selects NONE.
        switch (logLevel) {
            case Log.DEBUG:
            case Log.VERBOSE:
                injectJavaScript("mraid.logLevel = mraid.LogLevelEnum.DEBUG;");
                break;
            case Log.ERROR:
                injectJavaScript("mraid.logLevel = mraid.LogLevelEnum.ERROR;");
                break;
            case Log.INFO:
                injectJavaScript("mraid.logLevel = mraid.LogLevelEnum.INFO;");
                break;
            case Log.WARN:
                injectJavaScript("mraid.logLevel = mraid.LogLevelEnum.WARNING;");
                break;
            default:
                injectJavaScript("mraid.logLevel = mraid.LogLevelEnum.NONE;");
                break;
        }
    }

    /**
     * Notify Javascript that an error occurred
     */
    public void fireErrorEvent(String message, String action) {
        // Both strings are placed inside single-quoted JavaScript literals exactly as given.
        injectJavaScript(String.format(Locale.getDefault(), "mraid.fireErrorEvent('%s', '%s');", message, action));
    }

    /**
     * Notify Javascript that the ad is ready
     */
    public void fireReadyEvent() {
        injectJavaScript("mraid.fireReadyEvent();");
    }

    /**
     * Notify Javascript that the size of the view has changed
     */
    public void fireSizeChangeEvent(int width, int height) {
        // Width and height are sent exactly as given, so the caller decides their unit.
        injectJavaScript(String.format(Locale.getDefault(), "mraid.fireSizeChangeEvent(%d, %d);", width, height));
    }

    /**
     * Notify Javascript that the state has changed
     */
    public void fireStateChangeEvent(String state) {
        injectJavaScript(String.format(Locale.getDefault(), "mraid.fireStateChangeEvent('%s');", state));
    }

    @UiThread
    void notifyStateChange(String stateString) {
        // Sends the same script as fireStateChangeEvent, built by concatenation instead of
        // String.format.
        injectJavaScript("mraid.fireStateChangeEvent('" + stateString + "');");
    }

    void notifyViewableChange(boolean isViewable) {
        // The boolean is written as a bare JavaScript literal, for example
        // mraid.fireViewableChangeEvent(true);.
        injectJavaScript("mraid.fireViewableChangeEvent(" + isViewable + ");");
    }

    /**
     * Notify Javascript that the exposure has changed
     */
    public void fireExposureChangeEvent(float exposedPercentage, MRAIDRectangle visibleRectangle) {
        // Locale.US keeps a point as the decimal separator, and %f prints six decimals, so 80.0
        // becomes 80.000000. The rectangle is inserted through its string form, and the third
        // argument is always null.
        injectJavaScript(String.format(Locale.US, "mraid.fireExposureChangeEvent(%f, %s, null);",
                exposedPercentage, visibleRectangle));
    }

    /**
     * Notify Javascript that the volume has changed
     */
    public void fireAudioVolumeChangeEvent(float audioVolume) {
        // Uses Locale.US for the same reason as the exposure event, so 0.5 becomes 0.500000.
        injectJavaScript(String.format(Locale.US, "mraid.fireAudioVolumeChangeEvent(%f);", audioVolume));
    }

    /**
     * Notify Javascript that the viewability has changed
     */
    public void fireViewableChangeEvent(boolean isViewable) {
        // Unlike notifyViewableChange, this quotes the value, so the script receives the string
        // 'true' or 'false'.
        injectJavaScript(String.format(Locale.getDefault(), "mraid.fireViewableChangeEvent('%s');", String.valueOf(isViewable)));
    }

    void notifyReady() {
        injectJavaScript("mraid.fireReadyEvent();");
    }

    void notifyCurrentPosition(@NonNull Rect currentPosition, @NonNull DisplayMetrics displayMetrics) {
        // Each edge and size is converted on its own. Width and height come from the pixel Rect
        // before conversion, so truncation can make left plus width differ by a dip from a
        // converted right edge.
        int currentPosX = px2dip(currentPosition.left, displayMetrics);
        int currentPosY = px2dip(currentPosition.top, displayMetrics);
        int currentWidth = px2dip(currentPosition.width(), displayMetrics);
        int currentHeight = px2dip(currentPosition.height(), displayMetrics);

        setCurrentPosition(currentPosX, currentPosY, currentWidth, currentHeight);
    }

    void notifyDefaultPosition(@NonNull Rect defaultPosition, @NonNull DisplayMetrics displayMetrics) {
        int defaultPosX = px2dip(defaultPosition.left, displayMetrics);
        int defaultPosY = px2dip(defaultPosition.top, displayMetrics);
        int defaultWidth = px2dip(defaultPosition.width(), displayMetrics);
        int defaultHeight = px2dip(defaultPosition.height(), displayMetrics);

        setDefaultPosition(defaultPosX, defaultPosY, defaultWidth, defaultHeight);
    }

    void notifyMaxSize(@NonNull MRAIDView.Size maxSize, @NonNull DisplayMetrics displayMetrics) {
        // Reuses px2dip, so a 1080 x 1920 px size on a 480 dpi screen is sent as 360 x 640.
        int maxWith = px2dip(maxSize.width, displayMetrics);
        int maxHeight = px2dip(maxSize.height, displayMetrics);

        setMaxSize(maxWith, maxHeight);
    }

    void notifyScreenSize(@NonNull MRAIDView.Size screenSize, @NonNull DisplayMetrics displayMetrics) {
        int screenWidth = px2dip(screenSize.width, displayMetrics);
        int screenHeight = px2dip(screenSize.height, displayMetrics);

        setScreenSize(screenWidth, screenHeight);
    }

    void notifyPlacementType(String placementTypeString) {
        // Unlike setPlacementType, this only sends the value and does not store it in
        // placementType.
        injectJavaScript("mraid.setPlacementType('" + placementTypeString + "');");
    }

    void notifySupportedServices() {
        // Sends one setSupports call for each entry in mraidFeatures, so call setSupportedFeature
        // or setSupportedFeatures beforehand for a feature to be reported as true.
        for (String feature : mraidFeatures) {
            injectJavaScript(String.format("mraid.setSupports('%s', %s);", feature, supportedFeatures.contains(feature) ? "true" : "false"));
        }
    }

    public void setSupportedFeature(@NonNull String feature) {
        // The set ignores duplicates, so marking a feature twice has no further effect.
        supportedFeatures.add(feature);
    }

    public void setSupportedFeatures(@NonNull String... features) {
        supportedFeatures.addAll(Arrays.asList(features));
    }

    public String placementType() {
        return this.placementType;
    }

    public void setPlacementType(String placementType) {
        this.placementType = placementType;
        // Stores the value first, so placementType() returns it even when no web view is set.
        injectJavaScript(String.format("mraid.setPlacementType('%s');", placementType));
    }

    /**
     * Set orientation properties in Javascript
     */
    public void setOrientationProperties(@NonNull MRAIDOrientationProperties orientationProperties) {
        // allowOrientationChange is sent as the quoted string 'true' or 'false'.
        injectJavaScript(String.format("mraid.setOrientationPropertiesFromNative('%s', '%s');", String.valueOf(orientationProperties.allowOrientationChange), orientationProperties.forceOrientation));
    }

    /**
     * Get current orientation properties
     */
    public MRAIDAppOrientation currentAppOrientation() {
        return this.currentAppOrientation;
    }

    /**
     * Set the current orientation properties
     */
    public void setCurrentAppOrientation(MRAIDAppOrientation currentAppOrientation) {
        this.currentAppOrientation = currentAppOrientation;
        // The argument must be non-null, because its fields are read to build the script after it
        // is stored.
        injectJavaScript(String.format(Locale.getDefault(), "mraid.setCurrentAppOrientation('%s', '%s');", currentAppOrientation.orientation, String.valueOf(currentAppOrientation.isLocked)));
    }

    /**
     * Set the current position
     */
    public void setCurrentPosition(int left, int top, int width, int height) {
        // The values are sent as given; notifyCurrentPosition calls this method with dips.
        injectJavaScript(String.format(Locale.getDefault(), "mraid.setCurrentPosition(%d, %d, %d, %d);", left, top, width, height));
    }

    /**
     * Set the default position
     */
    public void setDefaultPosition(int left, int top, int width, int height) {
        injectJavaScript(String.format(Locale.getDefault(), "mraid.setDefaultPosition(%d, %d, %d, %d);", left, top, width, height));
    }

    /**
     * Get the expand properties currently set
     */
    public MRAIDExpandProperties expandProperties() {
        return this.expandProperties;
    }

    /**
     * Set expand properties
     */
    public void setExpandProperties(MRAIDExpandProperties expandProperties) {
        this.expandProperties = expandProperties;
        // The properties are stored before injecting. Width and height go out as integers, and the
        // modal flag goes out as a quoted string.
        injectJavaScript(String.format(Locale.getDefault(), "mraid.setExpandPropertiesFromNative(%d, %d, '%s');", expandProperties.getWidth(), expandProperties.getHeight(), String.valueOf(expandProperties.isModal())));
    }

    /**
     * Set max size
     */
    public void setMaxSize(int maxWidth, int maxHeight) {
        injectJavaScript(String.format(Locale.getDefault(), "mraid.setMaxSize(%d, %d);", maxWidth, maxHeight));
    }

    /**
     * Set screen size
     */
    public void setScreenSize(int width, int height) {
        injectJavaScript(String.format(Locale.getDefault(), "mraid.setScreenSize(%d, %d);", width, height));
    }

    /**
     * Set location
     */
    public void setLocation(Location location) {
        this.location = location;
        // A null location is stored but sends nothing to the script.
        if (location != null) {
            // Age of the fix in milliseconds, measured from the fix time to the current wall-clock
            // time.
            long age = System.currentTimeMillis() - location.getTime();
            injectJavaScript(String.format(Locale.US, "mraid.setCurrentLocation(%f, %f, %d, %f, %d, '%s');", location.getLatitude(), location.getLongitude(), 1, location.getAccuracy(), age, ""));
        }
    }

    void injectJavaScript(String js) {
        // Scripts are not queued: any script sent before setWebView is lost.
        if (webView != null) {
            webView.injectJavaScript(js);
        }
    }

    /**
     * Parse a command URL and notify corresponding JS driver listener
     */
    @UiThread
    public void parseCommandUrl(@NonNull String commandUrlString) {
        MRAIDLog.d(TAG, "parseCommandUrl(" + commandUrlString + ")");
        // A null result means the URL did not parse, and nothing is dispatched.
        final Map<String, String> commands = MRAIDParser.parseCommandUrl(commandUrlString);

        if (commands != null) {
            try {
                final String command = commands.get("command");
                // A map without a command key makes this switch throw NullPointerException, which
                // the catch below handles. An unknown command matches no case and does nothing.
                switch (command) {
                    case "close":
                        listener.close();
                        break;
                    case "unload":
                        listener.unload();
                        break;
                    case "resize":
                        listener.resize();
                        break;
                    case "createCalendarEvent":
                        String event = commands.get("eventJSON");
                        listener.createCalendarEvent(event);
                        break;
                    case "expand":
                        String url = commands.get("url");
                        listener.expand(url);
                        break;
                    case "open":
                        url = commands.get("url");
                        listener.open(url);
                        break;
                    case "playVideo":
                        url = commands.get("url");
                        listener.playVideo(url);
                        break;
                    case "storePicture":
                        url = commands.get("url");
                        listener.storePicture(url);
                        break;
                    case "setOrientationProperties":
                        // Passes the whole map on, and the listener reads the orientation keys
                        // itself.
                        listener.onSetOrientationProperties(commands);
                        break;
                    case "setResizeProperties":
                        // A null result from the builder is reported to the script as an error
                        // event instead of reaching the listener.
                        MRAIDResizeProperties resizeProperties = new MRAIDResizeProperties.Builder(commands).build();
                        if (resizeProperties != null) {
                            listener.onSetResizeProperties(resizeProperties);
                        } else {
                            fireErrorEvent("Missing one or more required parameters", "setResizeProperties");
                        }
                        break;
                    case "setExpandProperties":
                        // Like orientation, the raw map is passed on for the listener to read.
                        listener.onSetExpandProperties(commands);
                        break;
                    case "addEventListener":
                        String eventName = commands.get("event");
                        listener.onAddEventListener(eventName);
                        break;
                    case "removeEventListener":
                        eventName = commands.get("event");
                        // removeEventListener is dispatched to onRemoveAllEventListeners with the
                        // single event name.
                        listener.onRemoveAllEventListeners(eventName);
                        break;
                }
            } catch (Exception e) {
                // Any exception thrown while dispatching, including one thrown by the listener, is
                // printed and swallowed, so parseCommandUrl never throws it to its caller.
                e.printStackTrace();
            }
        }
    }
}
