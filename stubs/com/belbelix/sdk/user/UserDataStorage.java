/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.user;

public final class UserDataStorage {

    private static final UserDataStorage instance = new UserDataStorage();

    private final UserData userData = new UserData();

    public static UserDataStorage getInstance() {
        return instance;
    }

    public UserData getUserData() {
        return userData;
    }
}
