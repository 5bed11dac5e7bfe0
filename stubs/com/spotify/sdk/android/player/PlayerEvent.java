// Stand-in for the Spotify Android SDK's PlayerEvent: what a player reports to its notification
// callbacks.
package com.spotify.sdk.android.player;

public enum PlayerEvent {
    kSpPlaybackNotifyPlay,
    kSpPlaybackNotifyTrackChanged,
    kSpPlaybackNotifyNext,
    kSpPlaybackNotifyMetadataChanged,
    kSpPlaybackNotifyRepeatOn,
    kSpPlaybackNotifyRepeatOff,
    kSpPlaybackNotifyLostPermission,
    kSpPlaybackNotifyAudioDeliveryDone
}
