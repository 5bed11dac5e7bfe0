// Stand-in for the Deezer Android SDK's AbstractPlayerWrapper: the base of the players, holding
// their listeners. Listeners hear of states and errors on the main looper, after the call that
// caused them returns.
package com.deezer.sdk.player;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.deezer.sdk.model.User;
import com.deezer.sdk.network.connect.DeezerConnect;
import com.deezer.sdk.network.request.event.DeezerError;
import com.deezer.sdk.player.event.OnBufferErrorListener;
import com.deezer.sdk.player.event.OnPlayerErrorListener;
import com.deezer.sdk.player.event.OnPlayerStateChangeListener;
import com.deezer.sdk.player.event.PlayerState;
import com.deezer.sdk.player.exception.TooManyPlayersExceptions;
import com.deezer.sdk.player.networkcheck.NetworkStateChecker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractPlayerWrapper implements PlayerWrapper {

    private final List<OnPlayerStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<OnPlayerErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<OnBufferErrorListener> bufferErrorListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DeezerConnect deezerConnect;
    final PlayerCore core = new PlayerCore(this);
    private RepeatMode repeatMode = RepeatMode.NONE;

    /**
     * The application and network checker are ignored and no count of players is kept, so this
     * constructor never throws TooManyPlayersExceptions, unlike the SDK, which throws it when too
     * many players exist.
     */
    protected AbstractPlayerWrapper(Application application, DeezerConnect deezerConnect, NetworkStateChecker networkStateChecker)
            throws TooManyPlayersExceptions, DeezerError {
        this.deezerConnect = deezerConnect;
    }

    public void addOnPlayerStateChangeListener(OnPlayerStateChangeListener listener) {
        stateListeners.add(listener);
    }

    public void removeOnPlayerStateChangeListener(OnPlayerStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    public void addOnPlayerErrorListener(OnPlayerErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeOnPlayerErrorListener(OnPlayerErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void addOnBufferErrorListener(OnBufferErrorListener listener) {
        bufferErrorListeners.add(listener);
    }

    public void removeOnBufferErrorListener(OnBufferErrorListener listener) {
        bufferErrorListeners.remove(listener);
    }

    @Override
    public PlayerState getPlayerState() {
        return core.getPlayerState();
    }

    @Override
    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void stop() {
        core.stop();
    }

    @Override
    public void release() {
        core.release();
    }

    /** Nothing is played, so there is no sound to set. */
    public void setStereoVolume(float left, float right) {
    }

    /** Whether this player plays only for premium users (with a session). */
    boolean needsPremium() {
        return true;
    }

    /** Why this player may not play for the current session, or null when it may (a radio needs none). */
    DeezerError refusal() {
        if (!needsPremium()) {
            return null;
        }
        User user = deezerConnect.getCurrentUser();
        if (!deezerConnect.isSessionValid() || user == null) {
            return new DeezerError("OAuthException: a valid access token is required to play");
        }
        if (user.getStatus() != 1 && user.getStatus() != 2) {
            return new DeezerError("A premium subscription is required to play this content");
        }
        return null;
    }

    void reportState(PlayerState state) {
        handler.post(() -> {
            for (OnPlayerStateChangeListener listener : stateListeners) {
                // Every state reaches listeners with time position 0 here, whereas the SDK passes
                // the playback position at the change.
                listener.onPlayerStateChange(state, 0);
            }
        });
    }

    void reportError(Exception e) {
        handler.post(() -> {
            for (OnPlayerErrorListener listener : errorListeners) {
                listener.onPlayerError(e, 0);
            }
        });
    }
}
