// Stand-in for the Deezer Android SDK's AbstractTrackListPlayer: the base of the players of a list
// of tracks (premium users only). Its protected members keep the names that
// media/deezer/ShufflePlaylistPlayer uses.
package com.deezer.sdk.player;

import android.app.Application;

import com.deezer.sdk.model.Track;
import com.deezer.sdk.network.connect.DeezerConnect;
import com.deezer.sdk.network.request.DeezerRequest;
import com.deezer.sdk.network.request.event.DeezerError;
import com.deezer.sdk.player.event.PlayerState;
import com.deezer.sdk.player.exception.TooManyPlayersExceptions;
import com.deezer.sdk.player.networkcheck.NetworkStateChecker;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTrackListPlayer extends AbstractPlayerWrapper {

    /** The session the list is requested with. */
    protected final DeezerConnect accordion;
    /** The playback of the current track. */
    protected final PlayerCore agogoBells = core;
    /** The tracks of the list loaded so far. */
    protected final List<Track> bassoon = new ArrayList<>();
    /** The index of the track asked to start with. */
    protected int baritone;
    /** The index of the current track. */
    protected int banjo;

    protected AbstractTrackListPlayer(Application application, DeezerConnect deezerConnect, NetworkStateChecker networkStateChecker)
            throws TooManyPlayersExceptions, DeezerError {
        super(application, deezerConnect, networkStateChecker);
        accordion = deezerConnect;
    }

    /** Plays the current track. */
    protected void bagpipes() {
        agogoBells.load(bassoon.get(banjo).getId());
    }

    /** The tracks are being requested: the player waits for them. */
    protected void accordion(DeezerRequest request) {
        agogoBells.setState(PlayerState.WAITING_FOR_DATA);
    }

    /** A request for the tracks failed. */
    protected void accordion(Exception e, Object requestId) {
        reportError(e);
    }
}
