// Stand-in for the Deezer Android SDK's PodcastPlayer (premium users only).
package com.deezer.sdk.player;

import android.app.Application;

import com.deezer.sdk.network.connect.DeezerConnect;
import com.deezer.sdk.network.request.event.DeezerError;
import com.deezer.sdk.player.exception.TooManyPlayersExceptions;
import com.deezer.sdk.player.networkcheck.NetworkStateChecker;

public class PodcastPlayer extends AbstractPlayerWrapper {

    public PodcastPlayer(Application application, DeezerConnect deezerConnect, NetworkStateChecker networkStateChecker)
            throws TooManyPlayersExceptions, DeezerError {
        super(application, deezerConnect, networkStateChecker);
    }

    public void playPodcast(long podcastId) {
        // The core only steps through player states here, while the Deezer SDK streams the
        // podcast's audio.
        core.load(podcastId);
    }
}
