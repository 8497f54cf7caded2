/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationAdapterFactory;

public class GetServerAdCommand extends MediationCommand {

    private final String requestData;
    private final String mediationToken;

    public GetServerAdCommand(String requestData, String mediationToken) {
        this.requestData = requestData;
        this.mediationToken = mediationToken;
    }

    public String getRequestData() {
        return requestData;
    }

    public String getMediationToken() {
        return mediationToken;
    }

    @Override
    public <A> A buildMediationAdapter(MediationAdapterFactory<A> factory)
            throws InvalidConfigurationException {
        return factory.build(this);
    }
}
