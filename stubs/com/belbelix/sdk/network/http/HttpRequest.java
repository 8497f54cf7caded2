/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.network.http;

/**
 * A request: method (GET unless set), url and an optional body.
 */
public class HttpRequest {

    final HttpMethod httpMethod;
    final String url;
    final ByteArrayHttpBody body;

    private HttpRequest(Builder builder) {
        this.httpMethod = builder.httpMethod;
        this.url = builder.url;
        this.body = builder.body;
    }

    public static class Builder {

        private HttpMethod httpMethod = HttpMethod.GET;
        private String url;
        private ByteArrayHttpBody body;

        public Builder setHttpMethod(HttpMethod httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBody(ByteArrayHttpBody body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
