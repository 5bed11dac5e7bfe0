// Stand-in for the Spotify Android SDK's player Error.
package com.spotify.sdk.android.player;

public enum Error {
    kSpErrorFailed
}
