// Stand-in for the Spotify Android SDK's AuthenticationClient: opens the SDK's login activity for
// a result and reads that result back.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;

public final class AuthenticationClient {

    private AuthenticationClient() {
    }

    /** Starts {@link LoginActivity} with the request in its extras, for a result under requestCode. */
    public static void openLoginActivity(Activity activity, int requestCode, AuthenticationRequest request) {
        Intent intent = new Intent(activity, LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_CLIENT_ID, request.getClientId())
                .putExtra(LoginActivity.EXTRA_RESPONSE_TYPE, request.getResponseType().name())
                .putExtra(LoginActivity.EXTRA_REDIRECT_URI, request.getRedirectUri())
                .putExtra(LoginActivity.EXTRA_SCOPES, request.getScopes());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A result other than RESULT_OK is a cancel; otherwise the extras carry an error or a code, and
     * a result with neither is an error.
     */
    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.CANCEL, null, null);
        }
        String error = intent.getStringExtra(LoginActivity.EXTRA_ERROR);
        String code = intent.getStringExtra(LoginActivity.EXTRA_CODE);
        if (error == null && code != null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.CODE, code, null);
        }
        return new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null,
                error != null ? error : "No code in the login result");
    }
}
