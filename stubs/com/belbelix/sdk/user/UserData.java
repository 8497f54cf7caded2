/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.user;

import java.util.Date;
import java.util.Set;

/**
 * What the app has told the SDK about its user: this app tells it nothing.
 */
public class UserData {

    public boolean isEmpty() {
        return true;
    }

    public boolean hasBirthday() {
        return false;
    }

    public Date getBirthday() {
        return null;
    }

    public boolean hasGender() {
        return false;
    }

    public String getGender() {
        return null;
    }

    public boolean hasInterests() {
        return false;
    }

    public Set<String> getInterests() {
        return null;
    }
}
