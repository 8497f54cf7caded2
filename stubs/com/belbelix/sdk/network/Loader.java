/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.network;

/**
 * Runs a loadable piece of work.
 */
public class Loader {

    public interface Loadable {

        void cancelLoad();

        boolean isLoadCanceled();

        void load() throws java.io.IOException, InterruptedException;
    }
}
