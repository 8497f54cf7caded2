/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How long an ad network took to answer.
 */
public class Latency implements Parcelable {

    public static final Creator<Latency> CREATOR = new Creator<Latency>() {
        @Override
        public Latency createFromParcel(Parcel source) {
            return new Latency(source.readLong());
        }

        @Override
        public Latency[] newArray(int size) {
            return new Latency[size];
        }
    };

    public final long millis;

    public Latency(long millis) {
        this.millis = millis;
    }

    public JSONObject asJson() throws JSONException {
        return new JSONObject().put("millis", millis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(millis);
    }
}
