// Stand-in for the Deezer Android SDK's RadioPlayer (any user, signed in or not).
package com.deezer.sdk.player;

import android.app.Application;

import com.deezer.sdk.network.connect.DeezerConnect;
import com.deezer.sdk.network.request.event.DeezerError;
import com.deezer.sdk.player.exception.TooManyPlayersExceptions;
import com.deezer.sdk.player.networkcheck.NetworkStateChecker;

public class RadioPlayer extends AbstractPlayerWrapper {

    public RadioPlayer(Application application, DeezerConnect deezerConnect, NetworkStateChecker networkStateChecker)
            throws TooManyPlayersExceptions, DeezerError {
        super(application, deezerConnect, networkStateChecker);
    }

    public void playRadio(long radioId) {
        // This stub streams nothing, unlike the Deezer SDK's player, which plays the radio's
        // audio.
        core.load(radioId);
    }

    @Override
    boolean needsPremium() {
        return false;
    }
}
