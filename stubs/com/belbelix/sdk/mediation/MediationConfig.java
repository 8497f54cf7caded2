/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

/**
 * An ad network that the SDK can mediate, as its adapter module describes it.
 */
public interface MediationConfig {

    String name();

    boolean available();

    String getInterstitialAdapterBuilder();
}
