/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.network;

public class MobileNetworkOperatorParams {

    public final int mcc;
    public final int mnc;

    public MobileNetworkOperatorParams(int mcc, int mnc) {
        this.mcc = mcc;
        this.mnc = mnc;
    }
}
