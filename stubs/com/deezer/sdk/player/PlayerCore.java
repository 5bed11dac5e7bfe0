// Stand-in for the Deezer Android SDK's playback of one track, radio or episode. Nothing is
// played: it goes through the states a player goes through and stays PLAYING until stopped. A
// player that needs premium reports an error instead when the session is missing or not premium.
package com.deezer.sdk.player;

import com.deezer.sdk.network.request.event.DeezerError;
import com.deezer.sdk.player.event.PlayerState;

public final class PlayerCore {

    private final AbstractPlayerWrapper owner;
    private PlayerState state = PlayerState.STARTED;
    private long contentId = -1;

    PlayerCore(AbstractPlayerWrapper owner) {
        this.owner = owner;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /** Plays the content of the given id from its start. */
    void load(long id) {
        if (state == PlayerState.PLAYING) {
            setState(PlayerState.STOPPED);
        }
        contentId = id;
        play();
    }

    public void play() {
        if (state == PlayerState.RELEASED) {
            throw new IllegalStateException("The player has been released");
        }
        if (contentId < 0 || state == PlayerState.PLAYING) {
            return;
        }
        DeezerError refusal = owner.refusal();
        if (refusal != null) {
            owner.reportError(refusal);
            return;
        }
        setState(PlayerState.INITIALIZING);
        setState(PlayerState.READY);
        setState(PlayerState.PLAYING);
    }

    public void stop() {
        if (state != PlayerState.RELEASED) {
            setState(PlayerState.STOPPED);
        }
    }

    void release() {
        if (state != PlayerState.RELEASED) {
            setState(PlayerState.RELEASED);
        }
    }

    void setState(PlayerState state) {
        this.state = state;
        owner.reportState(state);
    }
}
