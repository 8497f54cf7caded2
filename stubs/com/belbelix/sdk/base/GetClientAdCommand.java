/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationAdapterFactory;

import java.util.Map;

public class GetClientAdCommand extends MediationCommand {

    private final String adNetworkId;
    private final Map<String, String> adNetworkSettings;

    public GetClientAdCommand(String adNetworkId, Map<String, String> adNetworkSettings) {
        this.adNetworkId = adNetworkId;
        this.adNetworkSettings = adNetworkSettings;
    }

    public String getAdNetworkId() {
        return adNetworkId;
    }

    public Map<String, String> getAdNetworkSettings() {
        return adNetworkSettings;
    }

    @Override
    public <A> A buildMediationAdapter(MediationAdapterFactory<A> factory)
            throws InvalidConfigurationException {
        return factory.build(this);
    }
}
