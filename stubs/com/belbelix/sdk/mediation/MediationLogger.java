/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

import com.belbelix.sdk.logger.Logger;

/**
 * The log that mediation adapters write to.
 */
public class MediationLogger {

    public static final MediationLogger LOGGER = new MediationLogger();

    public void log(String message) {
        Logger.debug(message);
    }
}
