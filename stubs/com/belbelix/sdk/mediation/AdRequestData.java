/*
 * Stand-in for a part of the Belbelix ad SDK whose source this project lacks. The SDK is an ad
 * service's client and no ad server can be had here, so no ad is served.
 */
package com.belbelix.sdk.mediation;

import android.location.Location;

import com.belbelix.sdk.user.UserData;

import java.util.Map;

/**
 * What an ad network is told about the ad asked for.
 */
public class AdRequestData {

    public final UserData userProfile;
    public final BannerSize bannerSize;
    public final Location location;
    public final Map<String, String> serverParameters;

    private AdRequestData(Builder builder) {
        this.userProfile = builder.userProfile;
        this.bannerSize = builder.bannerSize;
        this.location = builder.location;
        this.serverParameters = builder.serverParameters;
    }

    public static class Builder {

        private UserData userProfile;
        private BannerSize bannerSize;
        private Location location;
        private Map<String, String> serverParameters;

        public Builder setUserProfile(UserData userProfile) {
            this.userProfile = userProfile;
            return this;
        }

        public Builder setBannerSize(BannerSize bannerSize) {
            this.bannerSize = bannerSize;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setServerParameters(Map<String, String> serverParameters) {
            this.serverParameters = serverParameters;
            return this;
        }

        public AdRequestData build() {
            return new AdRequestData(this);
        }
    }
}
