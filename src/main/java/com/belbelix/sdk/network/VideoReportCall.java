/*
 * Video event report call: it keeps the request flow of EventReportCall and only supplies the
 * video report URL for the ad unit and a parser that turns the body into a VideoReportResponse.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.network.parsers.ResponseParsingException;
import com.belbelix.sdk.network.parsers.VideoReportResponse;

import java.io.IOException;
import java.util.Set;

class VideoReportCall extends EventReportCall<VideoReportResponse> {

    VideoReportCall(@NonNull final String adUnitId,
                    @NonNull final Set<String> availableAdapters,
                    @NonNull final AdType adType,
                    @NonNull final String mediationToken,
                    @NonNull final String adNetworkId,
                    @NonNull final HttpClient httpClient) {
        // Looks up the AdUnitStorage for this ad unit and type; the other constructor takes a
        // storage from the caller instead.
        this(adUnitId, availableAdapters, adType, mediationToken, adNetworkId, AdUnitStorage.getInstance(adUnitId, adType), httpClient);
    }

    VideoReportCall(@NonNull final String adUnitId,
                    @NonNull final Set<String> availableAdapters,
                    @NonNull final AdType adType,
                    @NonNull final String mediationToken,
                    @NonNull final String adNetworkId,
                    @NonNull final AdUnitStorage adUnitStorage,
                    @NonNull final HttpClient httpClient) {
        super(adUnitId, availableAdapters, adType, mediationToken, adNetworkId, adUnitStorage, httpClient);
    }

    @NonNull
    @Override
    public VideoReportResponse execute(@NonNull final Context context) throws IOException {
        // Overrides only to narrow the return type; behaviour is the parent's.
        return super.execute(context);
    }

    @Nullable
    @Override
    protected String buildUrl(@NonNull final Context context) {
        // The Context is not used; the URL depends only on adUnitId.
        return NetworkConfig.getVideoReport(adUnitId);
    }

    @NonNull
    @Override
    protected VideoReportResponse buildResponse(@NonNull final String content) throws ResponseParsingException {
        // Throws ResponseParsingException for invalid JSON, an unknown status, or an OK or EMPTY
        // status without a handshake, as checked in BaseResponse.Builder.
        return new VideoReportResponse.Builder(content).build();
    }
}
