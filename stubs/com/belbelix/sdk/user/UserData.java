/*
 * Stand-in for a part of the Belbelix ad SDK that the first commit lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.user;

import java.util.Date;
import java.util.Set;

/**
 * What the app has told the SDK about its user: here, nothing.
 */
public class UserData {

    private Date birthday;
    private String gender;
    private Set<String> interests;

    public boolean isEmpty() {
        return !hasBirthday() && !hasGender() && !hasInterests();
    }

    public boolean hasBirthday() {
        return birthday != null;
    }

    public Date getBirthday() {
        return birthday;
    }

    public boolean hasGender() {
        return gender != null;
    }

    public String getGender() {
        return gender;
    }

    public boolean hasInterests() {
        return interests != null && !interests.isEmpty();
    }

    public Set<String> getInterests() {
        return interests;
    }
}
