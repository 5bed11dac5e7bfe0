/*
 * Stores three Spotify strings as SharedPreferences entries; each getter reads its entry fresh
 * from the preferences on every call.
 */
package com.jalberio.musicalarmclock.media.spotify.auth

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the Spotify tokens and the last authorization code in the SharedPreferences; null when not
 * stored.
 */
@Singleton
open class SpotifyStateRecorder @Inject constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background;
     * setting null removes the key, so a later read yields null.
     */
    open var accessToken: String?
        get() = sharedPreferences.getString(KEY_ACCESS_TOKEN, null)
        set(value) = sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, value).apply()

    open var refreshToken: String?
        get() = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)
        set(value) = sharedPreferences.edit().putString(KEY_REFRESH_TOKEN, value).apply()

    open var code: String?
        get() = sharedPreferences.getString(KEY_CODE, null)
        set(value) = sharedPreferences.edit().putString(KEY_CODE, value).apply()

    /**
     * Renaming a key leaves values saved under the old name unread.
     */
    private companion object {
        const val KEY_ACCESS_TOKEN = "spotify_access_token"
        const val KEY_REFRESH_TOKEN = "spotify_refresh_token"
        const val KEY_CODE = "spotify_code"
    }
}
