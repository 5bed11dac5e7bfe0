// Stand-in for the Deezer Android SDK's OnPlayerStateChangeListener.
package com.deezer.sdk.player.event;

public interface OnPlayerStateChangeListener {

    void onPlayerStateChange(PlayerState state, long timePosition);
}
