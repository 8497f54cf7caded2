/*
 * Implements an interstitial ad on top of BaseAd. The constructor fixes the interstitial type and
 * size, the registry's available adapters and this ad unit's shared storage. buildMediationAdapter
 * gives each mediation command its own listener and a factory with one build method per command
 * kind: a client network request, HTML to show directly, or a further server request. The notify
 * overrides pass events to the single user callback, and do nothing when no callback is set.
 */
package com.belbelix.sdk.interstitial;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.annotation.UiThread;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.belbelix.sdk.base.AdUnitStorage;
import com.belbelix.sdk.base.BaseAd;
import com.belbelix.sdk.base.BaseMediationAdapterListener;
import com.belbelix.sdk.base.GetClientAdCommand;
import com.belbelix.sdk.base.GetServerAdCommand;
import com.belbelix.sdk.base.MediationCommand;
import com.belbelix.sdk.base.ShowAdCommand;
import com.belbelix.sdk.consts.AdType;
import com.belbelix.sdk.device.DeviceUtils;
import com.belbelix.sdk.interstitial.adapters.BelbelixInterstitialAdapter;
import com.belbelix.sdk.interstitial.adapters.ServerAdInterstitialMediationAdapter;
import com.belbelix.sdk.interstitial.listeners.InterstitialAdCallback;
import com.belbelix.sdk.interstitial.mediation.InterstitialMediationAdapter;
import com.belbelix.sdk.interstitial.mediation.InterstitialMediationAdapterRegistry;
import com.belbelix.sdk.interstitial.mediation.InterstitialMediationListener;
import com.belbelix.sdk.logger.Logger;
import com.belbelix.sdk.mediation.AdRequestData;
import com.belbelix.sdk.mediation.BannerSize;
import com.belbelix.sdk.mediation.InvalidConfigurationException;
import com.belbelix.sdk.mediation.MediationAdapterFactory;
import com.belbelix.sdk.mediation.MediationLogger;
import com.belbelix.sdk.mediation.ResponseStatus;
import com.belbelix.sdk.network.GetAdCall;
import com.belbelix.sdk.network.GetAdLoadable;
import com.belbelix.sdk.network.http.HttpClient;
import com.belbelix.sdk.user.UserDataStorage;

class InterstitialAdImpl extends BaseAd<InterstitialMediationAdapter> implements InterstitialAd {

    /**
     * Only one callback is held, and setCallback replaces it.
     */
    @Nullable private InterstitialAdCallback callback;

    InterstitialAdImpl(final @NonNull Activity activity, final @NonNull String adUnitId) {
        super(activity, adUnitId, AdType.INTERSTITIAL, BannerSize.BANNER_SIZE_INTERSTITIAL,
                InterstitialMediationAdapterRegistry.getAvailableAdapters(),
                AdUnitStorage.getInstance(adUnitId, AdType.INTERSTITIAL));
    }

    @RequiresPermission("android.permission.INTERNET")
    @UiThread
    @Override
    public void reloadAd() {
        // There is no reload-specific handling here; reloadAd simply calls loadAd.
        loadAd();
    }

    @Nullable
    @Override
    public InterstitialAdCallback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(@Nullable final InterstitialAdCallback callback) {
        this.callback = callback;
    }

    @UiThread
    @Override
    public void showAd() {
        // When the ad is not ready, it is only logged with its current state, and no failure
        // callback is sent.
        if (isReady()) {
            if (adapter != null) {
                adapter.showAd();
            }
        } else {
            Logger.info("Can't show ad ID: " + adUnitId + ". Cause it's not ready. State is " + adState);
        }
    }

    @UiThread
    @NonNull
    @Override
    protected InterstitialMediationAdapter buildMediationAdapter(@NonNull final MediationCommand mediationCommand)
            throws InvalidConfigurationException {

        // A new listener is made for each command, so events from each adapter are tied to the
        // command that produced it.
        final InterstitialMediationAdapterListener listener =
                new InterstitialMediationAdapterListener(mediationCommand);

        return mediationCommand.buildMediationAdapter(new InterstitialMediationAdapterFactory(listener));
    }

    @Override
    protected void notifyOnAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    protected void notifyOnAdFailed(@NonNull final ResponseStatus responseStatus) {
        if (callback != null) {
            callback.onAdFailed(this, responseStatus);
        }
    }

    @Override
    protected void notifyOnAdOpened() {
        if (callback != null) {
            callback.onAdOpened(this);
        }
    }

    @Override
    protected void notifyOnAdClicked() {
        if (callback != null) {
            callback.onAdClicked(this);
        }
    }

    @Override
    protected void notifyOnAdClosed() {
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }

    @VisibleForTesting
    class InterstitialMediationAdapterFactory extends MediationAdapterFactory<InterstitialMediationAdapter> {

        @NonNull private final Activity activity;
        @NonNull private final InterstitialMediationListener listener;

        private InterstitialMediationAdapterFactory(@NonNull final InterstitialMediationListener listener) {
            this.listener = listener;
            // Interstitial adapters need an Activity. The cast assumes that context holds the
            // Activity given to the outer constructor.
            this.activity = (Activity) InterstitialAdImpl.this.context;
        }

        @NonNull
        @Override
        public InterstitialMediationAdapter build(@NonNull final GetClientAdCommand command)
                throws InvalidConfigurationException {

            // Request data for a third-party network: the current user profile, the interstitial
            // size, the device location and the network settings sent by the server in the
            // command.
            final AdRequestData adRequestData =
                    new AdRequestData.Builder()
                            .setUserProfile(UserDataStorage.getInstance().getUserData())
                            .setBannerSize(BannerSize.BANNER_SIZE_INTERSTITIAL)
                            .setLocation(DeviceUtils.getLocation(activity.getApplicationContext()))
                            .setServerParameters(command.getAdNetworkSettings())
                            .build();

            // The registry chooses the adapter by the command's network id.
            return InterstitialMediationAdapterRegistry.build(command.getAdNetworkId(), activity,
                    adRequestData, listener, MediationLogger.LOGGER);
        }

        @NonNull
        @Override
        public InterstitialMediationAdapter build(@NonNull final ShowAdCommand command) throws InvalidConfigurationException {
            // Raw HTML from the command is shown by the SDK's own adapter, together with the
            // callback data carried in the command.
            return new BelbelixInterstitialAdapter(activity, command.getHtml(), command.getCallbacks(), listener);
        }

        @NonNull
        @Override
        public InterstitialMediationAdapter build(@NonNull final GetServerAdCommand command)
                throws InvalidConfigurationException {

            final String tempAdUnitId = command.getRequestData();
            final String mediationToken = command.getMediationToken();
            // A null or empty temporary ad unit id or mediation token fails here, before any
            // network object is built.
            if (TextUtils.isEmpty(tempAdUnitId) || TextUtils.isEmpty(mediationToken)) {
                throw new InvalidConfigurationException("Not all mandatory parameters are present");
            }

            // The follow-up request keeps the original adUnitId, adds the temporary id and the
            // token, shares this ad unit's storage and gets its own new HttpClient.
            final GetAdCall getAdCall = new GetAdCall(adUnitId,
                    InterstitialMediationAdapterRegistry.getAvailableAdapters(),
                    AdType.INTERSTITIAL, BannerSize.BANNER_SIZE_INTERSTITIAL, mediationToken, tempAdUnitId,
                    adUnitStorage, new HttpClient());

            final GetAdLoadable getAdLoadable = new GetAdLoadable(activity, getAdCall);

            // The loadable is not started here; it is handed to the server-ad adapter together
            // with the command and the listener.
            return new ServerAdInterstitialMediationAdapter(activity, command, getAdLoadable, listener);
        }
    }

    /**
     * Adds nothing to the base listener except binding it to this ad and to the
     * InterstitialMediationListener type that the adapters take.
     */
    private class InterstitialMediationAdapterListener
            extends BaseMediationAdapterListener<InterstitialMediationAdapter, InterstitialAdImpl>
            implements InterstitialMediationListener {

        private InterstitialMediationAdapterListener(@NonNull final MediationCommand mediationCommand) {
            super(InterstitialAdImpl.this, mediationCommand);
        }
    }
}
