/*
 * Parses the handshake reply. Besides the status, message and handshake checked by
 * BaseResponse.Builder, it reads an endpoint string and an optional settings object whose blocks
 * (do-not-disturb, in-feed positioning, ad pools, cooldowns, remote logger, impression options,
 * layout template) are each parsed by their own builder. The Builder constructor reads everything
 * from the JSON at once. build() in the base class validates the status and then calls create,
 * which drops the endpoint unless the status is OK and builds Settings. The getters forward to
 * settings and return null when either settings or the requested block is missing.
 */
package com.belbelix.sdk.network.parsers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.belbelix.sdk.base.AdPoolSettings;
import com.belbelix.sdk.base.DoNotDisturb;
import com.belbelix.sdk.base.Handshake;
import com.belbelix.sdk.base.InFeedAdPoolSettings;
import com.belbelix.sdk.base.RemoteLoggerSettings;
import com.belbelix.sdk.mediation.ImpressionOptions;
import com.belbelix.sdk.mediation.ResponseStatus;
import com.belbelix.sdk.nativead.StreamAdPositioning;

import org.json.JSONObject;

public class HandshakeResponse extends BaseResponse {

    /**
     * Null when the top-level settings key is missing or not a JSON object; it is kept for any
     * status.
     */
    @Nullable
    public final Settings settings;
    /**
     * Non-null only for an OK status; it may be an empty string when the key was missing, since
     * the builder uses optString without a fallback.
     */
    @Nullable
    private final String endpoint;

    /**
     * Takes the fields as given, without the status and handshake checks of the builder.
     */
    @VisibleForTesting
    HandshakeResponse(@NonNull final ResponseStatus status,
                      @Nullable final String message,
                      @Nullable final Handshake handshake,
                      @Nullable final String endpoint,
                      @Nullable final Settings settings) {
        super(status, message, handshake);
        this.endpoint = endpoint;
        this.settings = settings;
    }

    /**
     * Getter for endpoint
     *
     * @return the endpoint
     */
    @Nullable
    public String getEndpoint() {

        return endpoint;
    }

    /**
     * Getter for {@link DoNotDisturb}
     *
     * @return the DoNotDisturb
     */
    @Nullable
    public DoNotDisturb getDoNotDisturb() {
        // Null both when settings is absent and when its DO_NOT_DISTURB key was missing; the other
        // getters follow the same rule.
        return settings == null ? null : settings.doNotDisturb;
    }

    /**
     * Getter for {@link StreamAdPositioning}
     *
     * @return the StreamAd Positioning
     */
    @Nullable
    public StreamAdPositioning getStreamAdPositioning() {
        return settings == null ? null : settings.streamAdPositioning;
    }

    /**
     * Getter for {@link AdPoolSettings}
     *
     * @return the Ad pool placement settings
     */
    @Nullable
    public AdPoolSettings getAdPoolSettings() {
        return settings == null ? null : settings.adPoolSettings;
    }

    /**
     * Getter for {@link InFeedAdPoolSettings}
     *
     * @return the In-Feed pool placement settings
     */
    @Nullable
    public InFeedAdPoolSettings getInFeedAdPoolSettings() {
        return settings == null ? null : settings.inFeedAdPoolSettings;
    }

    /**
     * Getter for {@link RemoteLoggerSettings}
     *
     * @return the Remote Logger settings
     */
    @Nullable
    public RemoteLoggerSettings getRemoteLoggerSettings() {
        // The field is package-private, so code outside this package reads it only through this
        // getter.
        return settings == null ? null : settings.remoteLoggerSettings;
    }

    public static class Builder extends BaseResponse.Builder<HandshakeResponse> {

        @Nullable
        private String endpoint;

        @Nullable
        private Settings.Builder settings;

        public Builder(@NonNull final String data) throws ResponseParsingException {
            // The base constructor parses and validates the whole body first and fills json, which
            // the lines below then read.
            super(data);

            // optString gives an empty string for a missing key, so endpoint is never null here;
            // only create can null it.
            endpoint = json.optString(JsonKeys.ENDPOINT);

            // A settings value that is not an object, such as a string, is ignored and leaves
            // settings null.
            if (json.optJSONObject(JsonKeys.SETTINGS) != null) {
                settings = new Settings.Builder(json.optJSONObject(JsonKeys.SETTINGS));
            }
        }

        @Override
        @NonNull
        protected HandshakeResponse create(@NonNull final ResponseStatus status,
                                           @Nullable final String message,
                                           @Nullable final Handshake handshake) {
            // Example: an EMPTY response that has an endpoint yields getEndpoint() == null, and
            // the same holds for ERROR.
            if (status != ResponseStatus.OK) {
                endpoint = null;
            }

            // Settings are built for every status, unlike the endpoint; the handshake passed in is
            // already null for ERROR.
            return new HandshakeResponse(status, message, handshake, endpoint, settings != null ? settings.build() : null);
        }
    }

    /**
     * Immutable holder of the blocks under settings; each field is null unless its key held a JSON
     * object, with doNotDisturb as the one exception, described at its builder.
     */
    public static class Settings {

        @Nullable
        public final DoNotDisturb doNotDisturb;
        @Nullable
        public final StreamAdPositioning streamAdPositioning;
        @Nullable
        public final AdPoolSettings adPoolSettings;
        @Nullable
        public final InFeedAdPoolSettings inFeedAdPoolSettings;
        @Nullable
        public final CoolDown coolDown;
        @Nullable
        final RemoteLoggerSettings remoteLoggerSettings;
        /**
         * Comes from the url of the TEMPLATE block, not from a Template object.
         */
        @Nullable
        public final String dynamicLayoutTemplateUrl;
        @Nullable
        public final ImpressionOptions impressionOptions;

        /**
         * impressionOptions comes before the template URL here, and build() passes them in that
         * order.
         */
        Settings(@Nullable final DoNotDisturb doNotDisturb,
                 @Nullable final StreamAdPositioning streamAdPositioning,
                 @Nullable final AdPoolSettings adPoolSettings,
                 @Nullable final InFeedAdPoolSettings inFeedAdPoolSettings,
                 @Nullable final CoolDown coolDown,
                 @Nullable final RemoteLoggerSettings remoteLoggerSettings,
                 @Nullable final ImpressionOptions impressionOptions,
                 @Nullable final String dynamicLayoutTemplateUrl) {
            this.doNotDisturb = doNotDisturb;
            this.streamAdPositioning = streamAdPositioning;
            this.adPoolSettings = adPoolSettings;
            this.inFeedAdPoolSettings = inFeedAdPoolSettings;
            this.coolDown = coolDown;
            this.remoteLoggerSettings = remoteLoggerSettings;
            this.dynamicLayoutTemplateUrl = dynamicLayoutTemplateUrl;
            this.impressionOptions = impressionOptions;
        }

        private static final class Builder {

            @Nullable
            private DoNotDisturb.Builder doNotDisturb;
            @Nullable
            private StreamAdPositioning.Builder streamAdPositioning;
            @Nullable
            private AdPoolSettings.Builder adPoolSettings;
            @Nullable
            private InFeedAdPoolSettings.Builder adPoolInFeedSettings;
            @Nullable
            private CoolDown.Builder coolDown;
            @Nullable
            private RemoteLoggerSettings.Builder remoteLoggerSettings;
            @Nullable
            private ImpressionOptions.Builder impressionOptions;
            @Nullable
            private Template.Builder template;

            /**
             * Each block is parsed only when its key maps to a JSON object; otherwise its builder
             * stays null and build() leaves the field null.
             */
            private Builder(@NonNull final JSONObject json) {
                if (json.optJSONObject(JsonKeys.REMOTE_LOGGER) != null) {
                    remoteLoggerSettings = new RemoteLoggerSettings.Builder(json.optJSONObject(JsonKeys.REMOTE_LOGGER));
                }

                if (json.optJSONObject(JsonKeys.DO_NOT_DISTURB) != null) {
                    doNotDisturb = new DoNotDisturb.Builder(json.optJSONObject(JsonKeys.DO_NOT_DISTURB));
                } else if (json.has(JsonKeys.DO_NOT_DISTURB)) {
                    // Reached when the key is present but not an object, for example true or a
                    // string; the builder then gets only forever mode set.
                    doNotDisturb = new DoNotDisturb.Builder().setForeverMode(true);
                }

                if (json.optJSONObject(JsonKeys.IN_FEED) != null) {
                    streamAdPositioning = new StreamAdPositioning.Builder(json.optJSONObject(JsonKeys.IN_FEED));
                }

                if (json.optJSONObject(JsonKeys.AD_POOL) != null) {
                    adPoolSettings = new AdPoolSettings.Builder(json.optJSONObject(JsonKeys.AD_POOL));
                }

                if (json.optJSONObject(JsonKeys.AD_POOL_IN_FEED) != null) {
                    adPoolInFeedSettings = new InFeedAdPoolSettings.Builder(json.optJSONObject(JsonKeys.AD_POOL_IN_FEED));
                }

                if (json.optJSONObject(JsonKeys.COOLDOWN) != null) {
                    coolDown = new CoolDown.Builder(json.optJSONObject(JsonKeys.COOLDOWN));
                }

                if (json.optJSONObject(JsonKeys.TEMPLATE) != null) {
                    template = new Template.Builder(json.optJSONObject(JsonKeys.TEMPLATE));
                }

                if (json.optJSONObject(JsonKeys.IMPRESSION_CHECKING) != null) {
                    impressionOptions = new ImpressionOptions.Builder(json.optJSONObject(JsonKeys.IMPRESSION_CHECKING));
                }
            }

            /**
             * Builds only the blocks whose builders were created; it is called from create, after
             * the base status checks.
             */
            private Settings build() {
                return new Settings(
                        doNotDisturb == null ? null : doNotDisturb.build(),
                        streamAdPositioning == null ? null : streamAdPositioning.build(),
                        adPoolSettings == null ? null : adPoolSettings.build(),
                        adPoolInFeedSettings == null ? null : adPoolInFeedSettings.build(),
                        coolDown == null ? null : coolDown.build(),
                        remoteLoggerSettings == null ? null : remoteLoggerSettings.build(),
                        impressionOptions == null ? null : impressionOptions.build(),
                        template != null ? template.build() : null);
            }
        }

        /**
         * Cooldown delays in milliseconds for impression, click, empty response and error
         * response; each is null when the JSON value is absent or negative.
         */
        @VisibleForTesting
        public static final class CoolDown {

            @VisibleForTesting
            @Nullable
            public Long impressionMillis;

            @VisibleForTesting
            @Nullable
            public Long clickMillis;

            @VisibleForTesting
            @Nullable
            public Long responseEmptyMillis;

            @VisibleForTesting
            @Nullable
            public Long responseErrorMillis;

            private CoolDown(@Nullable final Long impressionMillis,
                             @Nullable final Long clickMillis,
                             @Nullable final Long responseEmptyMillis,
                             @Nullable final Long responseErrorMillis) {
                this.impressionMillis = impressionMillis;
                this.clickMillis = clickMillis;
                this.responseEmptyMillis = responseEmptyMillis;
                this.responseErrorMillis = responseErrorMillis;
            }

            @VisibleForTesting
            static final class Builder {

                @Nullable
                private Long impressionMillis;

                @Nullable
                private Long clickMillis;

                @Nullable
                private Long responseEmptyMillis;

                @Nullable
                private Long responseErrorMillis;

                /**
                 * Leaves every delay null, so build() gives a CoolDown with all four fields null.
                 */
                @VisibleForTesting
                Builder() {
                }

                @VisibleForTesting
                Builder(@NonNull final JSONObject json) {

                    // -1 marks a missing or non-numeric key, so an explicit -1 counts as absent;
                    // other values are seconds, e.g. 30 becomes 30000 ms.
                    if (json.optInt(JsonKeys.IMPRESSION, -1) != -1) {
                        // Multiplying by a long avoids int overflow: 3,000,000 s gives
                        // 3,000,000,000 ms, beyond the int range.
                        impressionMillis = json.optInt(JsonKeys.IMPRESSION) * 1000L;
                    }

                    if (json.optInt(JsonKeys.CLICK, -1) != -1) {
                        clickMillis = json.optInt(JsonKeys.CLICK) * 1000L;
                    }

                    if (json.optInt(JsonKeys.RESPONSE_EMPTY, -1) != -1) {
                        responseEmptyMillis = json.optInt(JsonKeys.RESPONSE_EMPTY) * 1000L;
                    }

                    if (json.optInt(JsonKeys.RESPONSE_ERROR, -1) != -1) {
                        responseErrorMillis = json.optInt(JsonKeys.RESPONSE_ERROR) * 1000L;
                    }
                }

                @VisibleForTesting
                @NonNull
                CoolDown build() {
                    // Negative values that got past the -1 sentinel, e.g. -5 read as -5000, are
                    // cleared to null; zero is kept as a real delay.
                    if (impressionMillis != null && impressionMillis < 0) {
                        impressionMillis = null;
                    }

                    if (clickMillis != null && clickMillis < 0) {
                        clickMillis = null;
                    }

                    if (responseEmptyMillis != null && responseEmptyMillis < 0) {
                        responseEmptyMillis = null;
                    }

                    if (responseErrorMillis != null && responseErrorMillis < 0) {
                        responseErrorMillis = null;
                    }

                    return new CoolDown(impressionMillis, clickMillis, responseEmptyMillis, responseErrorMillis);
                }
            }

            @VisibleForTesting
            interface JsonKeys {
                @SuppressWarnings("SpellCheckingInspection")
                String IMPRESSION = "impression";
                @SuppressWarnings("SpellCheckingInspection")
                String CLICK = "click";
                @SuppressWarnings("SpellCheckingInspection")
                String RESPONSE_EMPTY = "responseEmpty";
                @SuppressWarnings("SpellCheckingInspection")
                String RESPONSE_ERROR = "responseError";
            }
        }

        /**
         * Only carries the template URL; its builder returns a String, not a Template.
         */
        static class Template {

            static class Builder {

                @Nullable
                private final String url;

                Builder(@NonNull final JSONObject json) {
                    // optString gives an empty string when url is missing, so a TEMPLATE object
                    // without url yields "" rather than null.
                    url = json.optString(JsonKeys.URL);
                }

                @Nullable
                String build() {
                    return url;
                }
            }

            private interface JsonKeys {
                @SuppressWarnings("SpellCheckingInspection")
                String URL = "url";
            }
        }

        /**
         * Keys looked up inside the settings object.
         */
        private interface JsonKeys {
            @SuppressWarnings("SpellCheckingInspection")
            String DEBUG = "DEBUG";
            @SuppressWarnings("SpellCheckingInspection")
            String REMOTE_LOGGER = "REMOTE_LOGGER";
            @SuppressWarnings("SpellCheckingInspection")
            String DO_NOT_DISTURB = "DO_NOT_DISTURB";
            @SuppressWarnings("SpellCheckingInspection")
            String IN_FEED = "IN_FEED";
            @SuppressWarnings("SpellCheckingInspection")
            String AD_POOL = "AD_POOL";
            @SuppressWarnings("SpellCheckingInspection")
            String AD_POOL_IN_FEED = "AD_POOL_IN_FEED";
            @SuppressWarnings("SpellCheckingInspection")
            String COOLDOWN = "COOLDOWN";
            @SuppressWarnings("SpellCheckingInspection")
            String TEMPLATE = "TEMPLATE";
            @SuppressWarnings("SpellCheckingInspection")
            String IMPRESSION_CHECKING = "IMPRESSION_CHECKING";
        }
    }

    /**
     * Top-level keys of the response body, read alongside those used by BaseResponse.Builder.
     */
    private interface JsonKeys {

        @SuppressWarnings("SpellCheckingInspection")
        String ENDPOINT = "endpoint";

        @SuppressWarnings("SpellCheckingInspection")
        String SETTINGS = "settings";
    }
}
