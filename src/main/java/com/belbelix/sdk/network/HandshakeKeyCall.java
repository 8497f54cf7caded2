/*
 * Base for API calls whose body carries the ad unit's handshake key. buildRequest takes the body
 * from ApiCall and adds a "handshake" entry built from the key in the shared AdUnitStorage, so
 * every subclass that calls super includes it.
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

abstract class HandshakeKeyCall<T extends BaseResponse> extends ApiCall<T> {

  static final String TEST_MODE = "TEST_MODE";

  HandshakeKeyCall(@NonNull String adUnitId,
                   @NonNull Set<String> availableAdapters,
                   @NonNull AdType adType,
                   @NonNull AdUnitStorage adUnitStorage,
                   @NonNull HttpClient httpClient) {
    super(adUnitId, availableAdapters, adType, adUnitStorage, httpClient);
  }

  @CallSuper
  @NonNull
  @Override
  protected JSONObject buildRequest(@NonNull Context context) throws JSONException {
    // The key is read from storage each time a request body is built, not when the call is
    // constructed.
    return super.buildRequest(context)
        .put("handshake", ApiRequest.buildHandshakeKey(adUnitStorage.getHandshakeKey()));
  }

}
