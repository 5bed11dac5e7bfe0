// Stand-in for the Deezer Android SDK's PlayerWrapper: what every player offers.
package com.deezer.sdk.player;

import com.deezer.sdk.player.event.PlayerState;

public interface PlayerWrapper {

    enum RepeatMode { NONE, ONE, ALL }

    PlayerState getPlayerState();

    RepeatMode getRepeatMode();

    void setRepeatMode(RepeatMode repeatMode);

    void stop();

    void release();
}
