package com.belbelix.sdk.mraid.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;

/**
 * Helper class to detect changes to the system's audio volume.
 */
public class AudioVolumeObserver {

    /**
     * Detect changes to the system's audio volume.
     */
    public interface OnAudioVolumeChangedListener {

        /**
         * @param volumePercentage The new audio volume percentage
         */
        void onAudioVolumeChanged(float volumePercentage);
    }

    /**
     * Registered on all system settings, so onChange also fires for unrelated changes; comparing
     * with the last seen volume filters those out.
     */
    private static class AudioVolumeContentObserver extends ContentObserver {

        private final AudioManager audioManager;
        private final int audioType;
        private final OnAudioVolumeChangedListener listener;

        private int lastVolume;
        private int maxVolume;

        public AudioVolumeContentObserver(@NonNull Handler handler,
                                          @NonNull AudioManager audioManager, int audioType, @NonNull OnAudioVolumeChangedListener listener) {
            super(handler);

            this.audioManager = audioManager;
            this.audioType = audioType;
            this.listener = listener;

            // Captured at creation, so the first callback comes only on an actual change from this
            // value.
            lastVolume = this.audioManager.getStreamVolume(this.audioType);
            maxVolume = this.audioManager.getStreamMaxVolume(this.audioType);
        }

        @Override
        public void onChange(boolean selfChange) {
            int currentVolume = audioManager.getStreamVolume(audioType);
            if (currentVolume != lastVolume) {
                lastVolume = currentVolume;
                // Example: volume 7 of max 15 gives 46.67. The result is capped at 100 because
                // maxVolume is read only once, at creation.
                float percent = (float) currentVolume / maxVolume * 100f;
                listener.onAudioVolumeChanged(percent > 100f ? 100f : percent);
            }
        }
    }

    private final Context context;
    private AudioVolumeContentObserver audioVolumeContentObserver;

    /**
     * Create a new Volume Observer instance
     *
     * @param context the context to be used
     */
    public AudioVolumeObserver(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Start listening to the system's audio volume change events.
     *
     * @param listener The listener that will be notified for the change
     */
    public void start(@NonNull OnAudioVolumeChangedListener listener) {
        // Unregisters any earlier observer so repeated start calls never leave two registered.
        this.stop();

        // The Handler binds to the calling thread's Looper, so start needs a thread with a Looper,
        // and callbacks arrive on that thread.
        Handler handler = new Handler();

        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioVolumeContentObserver = new AudioVolumeContentObserver(
                    handler,
                    audioManager,
                    AudioManager.STREAM_MUSIC,
                    listener);

            // Descendant notifications are enabled so changes under Settings.System sub-URIs are
            // also reported.
            this.context.getContentResolver()
                    .registerContentObserver(
                            Settings.System.CONTENT_URI,
                            true,
                            audioVolumeContentObserver);
        } else {
            // -1 signals that the volume is unavailable; no observer is registered in this case.
            listener.onAudioVolumeChanged(-1);
        }
    }

    /**
     * Stop listening to audio volume change events.
     */
    public void stop() {
        if (audioVolumeContentObserver != null) {
            this.context.getContentResolver()
                    .unregisterContentObserver(audioVolumeContentObserver);
            // Cleared so stop is idempotent and start can register a fresh observer.
            audioVolumeContentObserver = null;
        }
    }
}
