package com.belbelix.sdk.network.parsers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belbelix.sdk.base.Handshake;
import com.belbelix.sdk.mediation.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields shared by all server responses. Subclasses add their own fields through Builder.create.
 */
public abstract class BaseResponse {

    @NonNull
    private final ResponseStatus status;
    @Nullable
    private final String message;
    @Nullable
    private final Handshake handshake;

    /**
     * Constructor for base response
     *
     * @param status    the immutable response status
     * @param message   the immutable response message
     * @param handshake the immutable handshake of response
     */
    BaseResponse(@NonNull final ResponseStatus status,
                 @Nullable final String message,
                 @Nullable final Handshake handshake) {
        this.status = status;
        this.message = message;
        this.handshake = handshake;
    }

    /**
     * Getter for status
     *
     * @return the response status
     */
    @NonNull
    public ResponseStatus getStatus() {
        return status;
    }

    /**
     * Getter for handshake
     *
     * @return the handshake
     */
    @Nullable
    public Handshake getHandshake() {
        return handshake;
    }

    /**
     * Getter for message
     *
     * @return the message
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * Abstract builder for responses
     *
     * @param <T> the response type
     */
    static abstract class Builder<T> {

        @NonNull
        final JSONObject json;

        @Nullable
        ResponseStatus status;

        @Nullable
        String message;

        @Nullable
        Handshake.Builder handshake;

        /**
         * Builder for base response
         *
         * @param data the data response as string
         * @throws ResponseParsingException if missing {@link Handshake} or another {@link Exception} with the
         *                                  description.
         */
        Builder(@NonNull final String data) throws ResponseParsingException {

            try {
                json = new JSONObject(data);

                // A missing status passes null to ResponseStatus.parse. A null result is rejected
                // after the try block.
                status = ResponseStatus.parse(json.optString(JsonKeys.STATUS, null));

                // Only a JSON object is taken as a handshake; any other value type is ignored.
                if (json.optJSONObject(JsonKeys.HANDSHAKE) != null) {

                    this.handshake = new Handshake.Builder(json.optJSONObject(JsonKeys.HANDSHAKE));
                }

                // The message is null when the key is absent.
                message = json.optString(JsonKeys.MESSAGE, null);

            } catch (JSONException e) {
                // The whole raw payload goes into the exception message.
                throw new ResponseParsingException("Couldn't parse response: [" + data + "]", e);
            }

            // OK and EMPTY replies must carry a handshake; ERROR replies need not.
            if (status == null) {
                throw new ResponseParsingException("Received response with [unknown] status");
            }
            if ((status == ResponseStatus.OK || status == ResponseStatus.EMPTY) && handshake == null) {
                throw new ResponseParsingException("Response haven't: [handshake]");
            }
        }

        /**
         * Method to return the response object
         *
         * @return the response object
         */
        @NonNull
        public T build() {

            // The constructor already rejects a null status; this guards fields changed after
            // construction.
            if (status == null) {
                throw new IllegalStateException();
            }

            // An ERROR reply drops any handshake it carried.
            if (status == ResponseStatus.ERROR) {
                handshake = null;

            }

            // Repeats the constructor's check, because status and handshake are mutable fields.
            if ((status == ResponseStatus.OK || status == ResponseStatus.EMPTY)
                    && handshake == null) {
                throw new IllegalStateException();
            }

            // The handshake builder is built only here, after validation.
            return create(status, message, handshake != null ? handshake.build() : null);
        }

        @NonNull
        protected abstract T create(@NonNull final ResponseStatus status,
                                    @Nullable final String message,
                                    @Nullable final Handshake handshake);

        private interface JsonKeys {

            @SuppressWarnings("SpellCheckingInspection")
            String STATUS = "status";

            @SuppressWarnings("SpellCheckingInspection")
            String HANDSHAKE = "handshake";

            @SuppressWarnings("SpellCheckingInspection")
            String MESSAGE = "message";
        }
    }
}
