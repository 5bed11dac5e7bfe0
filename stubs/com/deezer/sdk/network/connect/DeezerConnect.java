// Stand-in for the Deezer Android SDK's DeezerConnect: the user's session and the sign-in. The
// sign-in dialog is not shown: it answers at once (on the main looper's next turn) with a new
// session for a user of the status set by setSignInUserStatus, a free account unless a test sets
// it.
package com.deezer.sdk.network.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.deezer.sdk.model.User;
import com.deezer.sdk.network.connect.event.DialogListener;

import java.util.Arrays;
import java.util.UUID;

public class DeezerConnect {

    private static volatile int signInUserStatus = 0;

    private String accessToken;
    private long expires;
    private User currentUser;

    public DeezerConnect(Context context, String appId) {
    }

    /** Test hook, called by tests only: the status of the user the next sign-ins answer with. */
    public static void setSignInUserStatus(int status) {
        signInUserStatus = status;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        // Without offline_access a session lasts an hour.
        long expiry = Arrays.asList(permissions).contains("offline_access") ? 0 : System.currentTimeMillis() + 3600_000;
        new Handler(Looper.getMainLooper()).post(() -> {
            setSession(UUID.randomUUID().toString(), expiry, new User(signInUserStatus));
            Bundle values = new Bundle();
            values.putString("access_token", accessToken);
            values.putString("expires", Long.toString(expiry));
            listener.onComplete(values);
        });
    }

    /** Ends the session, the stored one included. */
    public void logout(Context context) {
        setSession(null, 0, null);
        new SessionStore().clear(context);
    }

    /** The signed-in user, or null without a session. */
    public User getCurrentUser() {
        return currentUser;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return expires;
    }

    public boolean isSessionValid() {
        return accessToken != null && (expires == 0 || expires > System.currentTimeMillis());
    }

    void setSession(String accessToken, long expires, User user) {
        this.accessToken = accessToken;
        this.expires = expires;
        this.currentUser = user;
    }
}
