/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.base;

import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationAdapterFactory;

import java.util.List;

public class ShowAdCommand extends MediationCommand {

    private final String html;
    private final List<String> callbacks;

    public ShowAdCommand(String html, List<String> callbacks) {
        this.html = html;
        this.callbacks = callbacks;
    }

    public String getHtml() {
        return html;
    }

    public List<String> getCallbacks() {
        return callbacks;
    }

    @Override
    public <A> A buildMediationAdapter(MediationAdapterFactory<A> factory)
            throws InvalidConfigurationException {
        return factory.build(this);
    }
}
