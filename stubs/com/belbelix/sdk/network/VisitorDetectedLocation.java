/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.network;

public class VisitorDetectedLocation {

    public final Double lat;
    public final Double lon;

    public VisitorDetectedLocation(Double lat, Double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
