/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationAdapterFactory;

/**
 * What the server asks for to show an ad; each kind builds its adapter with the factory.
 */
public abstract class MediationCommand {

    public abstract <A> A buildMediationAdapter(MediationAdapterFactory<A> factory)
            throws InvalidConfigurationException;
}
