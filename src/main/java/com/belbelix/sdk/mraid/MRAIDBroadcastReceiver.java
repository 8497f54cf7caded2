package com.belbelix.sdk.mraid;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Class used for local broadcasts from mraid component.
 */
@SuppressLint("Registered")
public class MRAIDBroadcastReceiver extends BroadcastReceiver {

    /**
     * These strings must match in both the filter and onReceive. The intents carry no extras, so
     * every registered receiver gets every event, whichever ad sent it.
     */
    @NonNull private static final String ACTION_INTERSTITIAL_SHOW =
            "com.belbelix.action.interstitial.show";
    @NonNull private static final String ACTION_INTERSTITIAL_HIDE =
            "com.belbelix.action.interstitial.hide";
    @NonNull private static final String ACTION_INTERSTITIAL_CLICK =
            "com.belbelix.action.interstitial.click";
    @NonNull private static final String ACTION_INTERSTITIAL_ERROR =
            "com.belbelix.action.interstitial.error";

    /**
     * Not final, so that unregister() can drop the reference.
     */
    @Nullable private Context context;
    @Nullable private final Listener listener;

    /**
     * State listener
     */
    public interface Listener {

        /**
         * Invoked when the mraid interstitial is shown
         */
        void mraidInterstitialShow();

        /**
         * Invoked when the mraid interstitial is hidden
         */
        void mraidInterstitialHide();

        /**
         * Invoked when the mraid is clicked
         */
        void mraidInterstitialClick();

        /**
         * Invoked when the error occurs
         */
        void mraidInterstitialError();
    }

    /**
     * Constructor registers the receiver to local broadcasts.
     *
     * @param context  the context to register receiver to.
     * @param listener the state listener.
     */
    public MRAIDBroadcastReceiver(@NonNull Context context,
                                  @Nullable Listener listener) {
        this.context = context;
        this.listener = listener;

        //register receiver
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INTERSTITIAL_SHOW);
        intentFilter.addAction(ACTION_INTERSTITIAL_HIDE);
        intentFilter.addAction(ACTION_INTERSTITIAL_CLICK);
        intentFilter.addAction(ACTION_INTERSTITIAL_ERROR);
        // Registered as soon as the object is built. Callers must call unregister(), or the
        // receiver and its listener stay held by LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
    }

    /**
     * Send broadcast message that notifies the mraid has shown.
     *
     * @param context the context to send the local broadcast.
     */
    static void broadcastShow(@NonNull Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_SHOW);
    }

    /**
     * Send broadcast message that notifies the mraid has hidden.
     *
     * @param context the context to send the local broadcast.
     */
    static void broadcastHide(@NonNull Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_HIDE);
    }

    /**
     * Send broadcast message that notifies the mraid has been clicked.
     *
     * @param context the context to send the local broadcast.
     */
    static void broadcastClick(@NonNull Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_CLICK);
    }

    /**
     * Send broadcast message that notifies the mraid has thrown an error.
     *
     * @param context the context to send the local broadcast.
     */
    static void broadcastError(@NonNull Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_ERROR);
    }

    private static void broadcastAction(@NonNull Context context, @NonNull String action) {
        // Uses the application context, so any Context passed in reaches the same process-wide
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .sendBroadcast(new Intent(action));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener the receiver stays registered but ignores every broadcast.
        if (listener != null) {
            final String action = intent.getAction();

            if (ACTION_INTERSTITIAL_SHOW.equals(action)) {
                listener.mraidInterstitialShow();
            } else if (ACTION_INTERSTITIAL_HIDE.equals(action)) {
                listener.mraidInterstitialHide();
            } else if (ACTION_INTERSTITIAL_CLICK.equals(action)) {
                listener.mraidInterstitialClick();
            } else if (ACTION_INTERSTITIAL_ERROR.equals(action)) {
                listener.mraidInterstitialError();
            }
        }
    }

    /**
     * Unregisters the broadcast receiver
     */
    public void unregister() {
        // context is cleared after the first call, so calling unregister() again does nothing.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            context = null;
        }
    }
}
