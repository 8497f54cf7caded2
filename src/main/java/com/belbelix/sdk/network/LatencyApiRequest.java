/*
 * Adds an optional latency to a parcelable API request builder and feeds it into payload creation.
 * Subclasses name themselves as TRequest, so withLatency returns the concrete type through self().
 * Subclasses implement the six-argument create, which receives the latency stored here. The parcel
 * keeps the parent's fields first, latency next, and subclass fields after that.
 */
package com.belbelix.sdk.network;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.mediation.Latency;
import com.belbelix.sdk.utils.ParcelUtils;

import java.util.Set;

public abstract class LatencyApiRequest<TRequest extends LatencyApiRequest<TRequest, TPayload>, TPayload extends LatencyApiRequest.LatencyApiPayload>
        extends BaseApiRequest<TRequest, TPayload> {

    @Nullable
    public Latency latency;

    LatencyApiRequest() {
        super();
    }

    LatencyApiRequest(@NonNull Parcel source) {
        super(source);
        // Read right after super(source) to mirror writeToParcel; changing either order misreads
        // every field that follows.
        latency = ParcelUtils.readParcelable(source, Latency.CREATOR);
    }


    @NonNull
    public TRequest withLatency(@Nullable Latency latency) {
        this.latency = latency;
        return self();
    }

    @Nullable
    @Override
    protected TPayload create(@NonNull String adUnitId,
                              @NonNull Set<String> availableAdapters,
                              @NonNull AdType adType,
                              @NonNull String mediationToken,
                              @NonNull String adNetworkId) {
        // Bridges the parent's five-argument create to the subclass's six-argument form. The
        // latency field is read at call time, so a latency set after construction still reaches
        // the payload.
        return create(adUnitId,
                availableAdapters,
                adType,
                mediationToken,
                adNetworkId,
                latency);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeParcelable(dest, flags, latency);

    }

    @Nullable
    protected abstract TPayload create(@NonNull String adUnitId,
                                       @NonNull Set<String> availableAdapters,
                                       @NonNull AdType adType,
                                       @NonNull String mediationToken,
                                       @NonNull String adNetworkId,
                                       @Nullable Latency latency);


    /**
     * Payload base that carries the latency alongside the common fields; the latency may be null.
     */
    static abstract class LatencyApiPayload extends BaseApiPayload {

        @Nullable
        final Latency latency;

        LatencyApiPayload(@NonNull String adUnitId,
                          @NonNull Set<String> availableAdapters,
                          @NonNull AdType adType,
                          @NonNull String mediationToken,
                          @NonNull String adNetworkId,
                          @Nullable Latency latency) {
            super(adUnitId, availableAdapters, adType, mediationToken, adNetworkId);
            this.latency = latency;
        }

    }

}
