/*
 * Holds Spotify authorization settings: the OAuth grant_type values for exchanging an
 * authorization code and for refreshing a token, the client credentials, and the callback URI.
 */
package com.jalberio.musicalarmclock.media.spotify;

public class SpotifyConstants {
    public static final String GRANT_TYPE_REQUEST_REFRESH_TOKEN = "authorization_code";
    public static final String GRANT_TYPE_UPDATE_REFRESH_TOKEN = "refresh_token";
    public static final String BASE64_CLIENT_ID_SECRET = "YOUR_BASE64_CLIENT_ID_SECRET";
    public static final String CLIENT_ID = "YOUR_SPOTIFY_CLIENT_ID";
    public static final String REDIRECT_URI = "musicalarmclock://callback";
}
