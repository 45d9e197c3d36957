/* Stand-in for Play services' GoogleSignInApi: hands out a sign-in Intent that no app answers,
 * and every result it reads back is a failure. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Ignores data and always fails, unlike Play services.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult();
    }

    /** The outcome of a sign-in, which here never succeeds. */
    public static final class GoogleSignInResult {

        private GoogleSignInResult() {
        }

        public boolean isSuccess() {
            return false;
        }
    }
}
