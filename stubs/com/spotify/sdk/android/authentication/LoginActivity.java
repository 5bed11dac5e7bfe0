// Stand-in for the Spotify Android SDK's LoginActivity. It shows nothing and finishes at once; the
// host (a test) answers it with a result whose extras hold EXTRA_CODE or EXTRA_ERROR.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity {

    public static final String EXTRA_CLIENT_ID = "client_id";
    public static final String EXTRA_RESPONSE_TYPE = "response_type";
    public static final String EXTRA_REDIRECT_URI = "redirect_uri";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
