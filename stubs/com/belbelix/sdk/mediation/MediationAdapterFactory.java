/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

import com.belbelix.sdk.base.GetClientAdCommand;
import com.belbelix.sdk.base.GetServerAdCommand;
import com.belbelix.sdk.base.ShowAdCommand;

public abstract class MediationAdapterFactory<A> {

    public abstract A build(GetClientAdCommand command) throws InvalidConfigurationException;

    public abstract A build(ShowAdCommand command) throws InvalidConfigurationException;

    public abstract A build(GetServerAdCommand command) throws InvalidConfigurationException;
}
