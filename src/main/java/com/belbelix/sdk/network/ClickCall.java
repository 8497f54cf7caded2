/*
 * Reports an ad click to the click endpoint of an ad unit. The body is exactly what
 * EventReportCall builds, and the reply is parsed into a ClickResponse.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.parsers.ClickResponse;
import com.belbelix.sdk.network.parsers.ResponseParsingException;

import java.io.IOException;
import java.util.Set;

class ClickCall extends EventReportCall<ClickResponse> {

  ClickCall(@NonNull String adUnitId,
            @NonNull Set<String> availableAdapters,
            @NonNull AdType adType,
            @NonNull String mediationToken,
            @NonNull String adNetworkId,
            @NonNull HttpClient httpClient) {
    // Resolves the shared storage for this ad unit and type. The second constructor accepts the
    // storage directly, so a caller can supply its own.
    this(adUnitId, availableAdapters, adType, mediationToken, adNetworkId,
        AdUnitStorage.getInstance(adUnitId, adType), httpClient);
  }

  ClickCall(@NonNull String adUnitId,
            @NonNull Set<String> availableAdapters,
            @NonNull AdType adType,
            @NonNull String mediationToken,
            @NonNull String adNetworkId,
            @NonNull AdUnitStorage adUnitStorage,
            @NonNull HttpClient httpClient) {
    super(adUnitId, availableAdapters, adType, mediationToken, adNetworkId, adUnitStorage,
        httpClient);
  }

  @Override
  @NonNull
  public ClickResponse execute(@NonNull Context context) throws IOException {
    return super.execute(context);
  }

  @Nullable
  @Override
  protected String buildUrl(@NonNull Context context) {
    // Returns null when no endpoint is registered for this ad unit, because NetworkConfig.build
    // returns null for an empty endpoint.
    return NetworkConfig.getClick(adUnitId);
  }

  @NonNull
  @Override
  protected ClickResponse buildResponse(@NonNull String response) throws ResponseParsingException {
    // The response builder turns the raw response string into a ClickResponse or throws
    // ResponseParsingException.
    return new ClickResponse.Builder(response).build();
  }

}
