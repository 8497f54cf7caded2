/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.device;

public class DeviceId {

    public final String id;
    public final String type;

    public DeviceId(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
