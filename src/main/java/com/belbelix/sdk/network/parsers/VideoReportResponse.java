/*
 * Parsed reply to a video report, as requested by VideoReportCall; it adds no fields, so
 * BaseResponse.Builder does all parsing and checking and create only wraps its results.
 */
package com.belbelix.sdk.network.parsers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.Handshake;
import com.belbelix.sdk.mediation.ResponseStatus;

public class VideoReportResponse extends BaseResponse {

    /**
     * Private, so instances come only from Builder.build(), where an ERROR status always arrives
     * here with a null handshake.
     */
    private VideoReportResponse(@NonNull final ResponseStatus status,
                                @Nullable final String message,
                                @Nullable final Handshake handshake) {
        super(status, message, handshake);
    }

    public static class Builder extends BaseResponse.Builder<VideoReportResponse> {

        public Builder(@NonNull final String data) throws ResponseParsingException {
            super(data);
        }

        @Override
        @NonNull
        protected VideoReportResponse create(@NonNull final ResponseStatus status,
                                             @Nullable final String message,
                                             @Nullable final Handshake handshake) {
            return new VideoReportResponse(status, message, handshake);
        }
    }
}
