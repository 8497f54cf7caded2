/*
 * Fills the JSON fields shared by event reports. buildRequest first takes the handshake-keyed body
 * from HandshakeKeyCall, then puts the ad place, ad network id and mediation token. Click,
 * impression and external reports append their own fields after these.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.parsers.BaseResponse;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for event report calls, such as clicks, impressions and client ad reports
 */
abstract class EventReportCall<Response extends BaseResponse>
    extends HandshakeKeyCall<Response> {

  @NonNull
  private final String adNetworkId;
  @NonNull
  private final String mediationToken;

  EventReportCall(@NonNull String adUnitId,
                  @NonNull Set<String> supportedAdapters,
                  @NonNull AdType adType,
                  @NonNull String mediationToken,
                  @NonNull String adNetworkId,
                  @NonNull AdUnitStorage adUnitStorage,
                  @NonNull HttpClient httpClient) {
    super(adUnitId, supportedAdapters, adType, adUnitStorage, httpClient);
    this.adNetworkId = adNetworkId;
    this.mediationToken = mediationToken;
  }

  @CallSuper
  @NonNull
  @Override
  protected JSONObject buildRequest(@NonNull Context context) throws JSONException {
    // Because of CallSuper, an override that skips this call loses these three keys and the
    // handshake entry. Putting an existing key replaces its value.
    return super.buildRequest(context)
        .put("adPlace", ApiRequest.buildAdUnit(adUnitId, adType))
        .put("adNetworkId", adNetworkId)
        .put("mediationToken", mediationToken);
  }

}
