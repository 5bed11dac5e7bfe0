// Stand-in for the Deezer Android SDK's SessionStore: keeps a DeezerConnect's session in the app's
// SharedPreferences.
package com.deezer.sdk.network.connect;

import android.content.Context;
import android.content.SharedPreferences;

import com.deezer.sdk.model.User;

public class SessionStore {

    private static final String PREFERENCES = "deezer-session";

    /** Stores the connect's session; false when it has none. */
    public boolean save(DeezerConnect connect, Context context) {
        if (!connect.isSessionValid()) {
            return false;
        }
        return preferences(context).edit()
                .putString("access_token", connect.getAccessToken())
                .putLong("expires", connect.getAccessExpires())
                .putInt("user_status", connect.getCurrentUser().getStatus())
                .commit();
    }

    /** Puts the stored session into the connect; true when one was stored and is still valid. */
    public boolean restore(DeezerConnect connect, Context context) {
        SharedPreferences preferences = preferences(context);
        String accessToken = preferences.getString("access_token", null);
        if (accessToken == null) {
            return false;
        }
        connect.setSession(accessToken, preferences.getLong("expires", 0), new User(preferences.getInt("user_status", 0)));
        return connect.isSessionValid();
    }

    public void clear(Context context) {
        preferences(context).edit().clear().commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
