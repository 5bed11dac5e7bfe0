// Stand-in for the Deezer Android SDK's player states.
package com.deezer.sdk.player.event;

public enum PlayerState {
    STARTED, INITIALIZING, READY, WAITING_FOR_DATA, PLAYING, PAUSED, PLAYBACK_COMPLETED, STOPPED, RELEASED
}
