/*
 * Builds the URLs for the SDK's server calls. The handshake URL joins the handshake host with a
 * fixed path and appends the ad unit and device ids as query values. Every other URL appends a
 * fixed path word to the endpoint that EndpointMap holds for the ad unit. These URLs are null when
 * that endpoint is empty.
 */
package com.belbelix.sdk.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belbelix.sdk.base.EndpointMap;

public class NetworkConfig {

  @NonNull
  public static String getHandshake(String adUnitId, String deviceId) {
    return EndpointMap.getHandshakeUrl() + "/v4/handshake?adPlaceId=" + adUnitId + "&deviceId=" +
        deviceId;
  }

  @Nullable
  public static String getMediation(String adUnitId) {
    return build(adUnitId, "mediation");
  }

  @Nullable
  public static String getGetBanner(String adUnitId) {
    return build(adUnitId, "getAd");
  }

  @Nullable
  public static String getImpression(String adUnitId) {
    return build(adUnitId, "impression");
  }

  @Nullable
  public static String getClick(String adUnitId) {
    return build(adUnitId, "click");
  }

  @Nullable
  public static String getExternalReport(String adUnitId) {
    return build(adUnitId, "reportClientAd");
  }

  @Nullable
  public static String getVideoReport(String adUnitId) {
    return build(adUnitId, "videoCompleted");
  }

  @Nullable
  private static String build(@NonNull String adUnitId, @NonNull String path) {
    String endpoint = EndpointMap.getInstance().getEndpoint(adUnitId);
    // The path is appended with no separator, so an endpoint "E" gives "Eclick".
    return TextUtils.isEmpty(endpoint) ? null : endpoint + path;
  }

}
