/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mraid;

import com.belbelix.sdk.mraid.properties.MRAIDResizeProperties;

import java.util.Map;

/**
 * What an MRAID ad's commands ask of the view that shows it.
 */
public interface MRAIDJsDriverListener {

    void close();

    void unload();

    void resize();

    void createCalendarEvent(String eventJson);

    void expand(String url);

    void open(String url);

    void playVideo(String url);

    void storePicture(String url);

    void onSetOrientationProperties(Map<String, String> properties);

    void onSetResizeProperties(MRAIDResizeProperties resizeProperties);

    void onSetExpandProperties(Map<String, String> properties);

    void onAddEventListener(String event);

    void onRemoveAllEventListeners(String event);
}
