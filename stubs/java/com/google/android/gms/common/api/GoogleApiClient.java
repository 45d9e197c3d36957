/* Stand-in for Play services' GoogleApiClient: built from a Builder, never connects to
 * anything. */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    public void disconnect() {
        // Never connected, so there is nothing to close.
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Ignores both arguments, unlike Play services.
         */
        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
