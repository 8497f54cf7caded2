/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.network;

import android.content.Context;
import android.os.Parcelable;

import com.belbelix.sdk.network.http.HttpClient;

import java.io.IOException;

/**
 * A request that RequestHandler sends, again after failures; it travels as a Parcelable.
 */
public abstract class Request implements Parcelable {

    public int numFailures;

    public abstract void execute(Context context, HttpClient httpClient) throws IOException;
}
