/*
 * Registers the mediation networks that can serve interstitials with the shared
 * MediationAdapterRegistry, and turns a network id into an interstitial adapter. When the class
 * loads, the static block asks MediationAdapterRegistry.create for a MediationConfig for each
 * listed class name. Each config it gets is kept in CONFIGS and also registered globally; names it
 * cannot create are left out silently. getAvailableAdapters reports the names of kept configs that
 * say they are available. build looks a config up by id, creates its interstitial builder by class
 * name and passes the request on to it.
 */
package com.belbelix.sdk.interstitial.mediation;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.belbelix.sdk.mediation.AdRequestData;
import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationAdapterRegistry;
import com.belbelix.sdk.mediation.MediationConfig;
import com.belbelix.sdk.mediation.MediationLogger;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Interstitial Mediation Adapter Registry
 */
public final class InterstitialMediationAdapterRegistry {

    /**
     * Candidate config class names; a name whose config cannot be created is skipped rather than
     * failing class loading.
     */
    @NonNull
    private static final List<String> NAMES = Collections.unmodifiableList(Arrays.asList(
            "com.belbelix.sdk.mediation.admob.AdMobMediation",
            "com.belbelix.sdk.mediation.applovin.ApplovinMediation",
            "com.belbelix.sdk.mediation.baidu.BaiduMediation",
            "com.belbelix.sdk.mediation.chartboost.ChartboostMediation",
            "com.belbelix.sdk.mediation.admob.DoubleClickAdxMediation",
            "com.belbelix.sdk.mediation.facebook.FacebookMediation",
            "com.belbelix.sdk.mediation.inlocomedia.InLocoMediaMediation",
            "com.belbelix.sdk.mediation.mopub.MopubMediation",
            "com.belbelix.sdk.mediation.nativex.NativeXMediation"
    ));

    /**
     * Filled only by the static block below; the name count is just an upper bound for its size.
     */
    @NonNull
    private static final Set<MediationConfig> CONFIGS = new HashSet<>(NAMES.size());

    static {
        MediationConfig config;
        for (String name : NAMES) {
            try {
                // Any exception from create drops only this name, and the loop goes on with the
                // rest.
                config = MediationAdapterRegistry.create(name, MediationConfig.class);
            } catch (Exception ignored) {
                // do not include this network mediation
                continue;
            }
            // Kept locally for getAvailableAdapters, and registered globally so build can find it
            // by id.
            CONFIGS.add(config);
            MediationAdapterRegistry.add(config);
        }
    }

    private InterstitialMediationAdapterRegistry() {
        // prevent instantiation
    }


    @NonNull
    public static Set<String> getAvailableAdapters() {
        // Availability is queried on each call, not stored at load time; null configs are skipped.
        final Set<String> network = new HashSet<>(CONFIGS.size());
        for (MediationConfig config : CONFIGS) {
            if (config != null && config.available()) {
                network.add(config.name());
            }
        }

        return Collections.unmodifiableSet(network);
    }

    @NonNull
    @UiThread
    public static InterstitialMediationAdapter build(
            @NonNull String adNetworkId,
            @NonNull Activity activity,
            @NonNull AdRequestData adSpot,
            @NonNull InterstitialMediationListener mediationListener,
            @NonNull MediationLogger logger
    ) throws InvalidConfigurationException {
        final MediationConfig config = MediationAdapterRegistry.get(adNetworkId);
        final String builderClass = config.getInterstitialAdapterBuilder();

        // An unavailable network and one with no interstitial builder class raise the same
        // exception and message.
        if (!config.available() || TextUtils.isEmpty(builderClass)) {
            throw new InvalidConfigurationException(
                    "[InterstitialAd] not supported on [" + adNetworkId + "]");
        }

        final InterstitialMediationAdapterBuilder builder;
        try {
            // Creation failures are reported as the same unsupported-network error, and the
            // original exception is not kept as a cause.
            builder = MediationAdapterRegistry.create(builderClass,
                    InterstitialMediationAdapterBuilder.class);
        } catch (Exception e) {
            // some exception occurs
            throw new InvalidConfigurationException(
                    "[InterstitialAd] not supported on [" + adNetworkId + "]");
        }

        // The builder receives the resolved config along with the caller's arguments.
        return builder.build(activity, config, adSpot, mediationListener, logger);
    }

}
