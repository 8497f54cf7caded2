/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.network;

import android.app.Activity;

/**
 * Would run a GetAdCall; no ad is served here.
 */
public class GetAdLoadable {

    public GetAdLoadable(Activity activity, GetAdCall getAdCall) {
    }
}
