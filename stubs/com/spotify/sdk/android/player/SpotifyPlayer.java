// Stand-in for the Spotify Android SDK's SpotifyPlayer. It plays nothing: it logs in when it has an
// access token, keeps what it is asked to play and queue (readable by tests) and reports, on the
// main thread, the callbacks and playback events a real player would.
package com.spotify.sdk.android.player;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpotifyPlayer implements Player {

    public interface InitializationObserver {
        void onInitialized(SpotifyPlayer player);

        void onError(Throwable throwable);
    }

    public static class Builder {
        final Config config;
        AudioController audioController;

        public Builder(Config config) {
            this.config = config;
        }

        public Builder setAudioController(AudioController audioController) {
            this.audioController = audioController;
            return this;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Config config;
    private final AudioController audioController;
    private final List<NotificationCallback> notificationCallbacks = new CopyOnWriteArrayList<>();
    private final List<ConnectionStateCallback> connectionStateCallbacks = new CopyOnWriteArrayList<>();
    private final List<String> queue = new ArrayList<>();
    private volatile String playingUri;
    private volatile boolean repeat;
    private volatile boolean loggedIn;
    private volatile boolean shutdown;

    SpotifyPlayer(Builder builder) {
        config = builder.config;
        audioController = builder.audioController;
    }

    void initialize(InitializationObserver observer) {
        post(() -> observer.onInitialized(this));
        post(() -> {
            // Any non-empty token counts as a login here, whereas the SDK checks the token with
            // the service; a failed login here always reports kSpErrorFailed.
            loggedIn = config.accessToken != null && !config.accessToken.isEmpty();
            for (ConnectionStateCallback callback : connectionStateCallbacks) {
                if (loggedIn) {
                    callback.onLoggedIn();
                } else {
                    callback.onLoginFailed(Error.kSpErrorFailed);
                }
            }
        });
    }

    void shutdown() {
        shutdown = true;
        loggedIn = false;
    }

    @Override
    public void playUri(OperationCallback callback, String uri, int index, int positionInMs) {
        // index and positionInMs are ignored: the URI is only recorded as playing, where the SDK
        // starts at that track index and position.
        if (refused(callback, isSpotifyUri(uri))) {
            return;
        }
        playingUri = uri;
        succeed(callback, PlayerEvent.kSpPlaybackNotifyTrackChanged, PlayerEvent.kSpPlaybackNotifyPlay);
    }

    @Override
    public void queue(OperationCallback callback, String uri) {
        if (refused(callback, isSpotifyUri(uri))) {
            return;
        }
        synchronized (queue) {
            queue.add(uri);
        }
        succeed(callback, PlayerEvent.kSpPlaybackNotifyMetadataChanged);
    }

    @Override
    public void setRepeat(OperationCallback callback, boolean repeat) {
        if (refused(callback, true)) {
            return;
        }
        this.repeat = repeat;
        succeed(callback, repeat ? PlayerEvent.kSpPlaybackNotifyRepeatOn : PlayerEvent.kSpPlaybackNotifyRepeatOff);
    }

    @Override
    public void skipToNext(OperationCallback callback) {
        String next;
        synchronized (queue) {
            next = queue.isEmpty() ? null : queue.remove(0);
        }
        if (refused(callback, next != null)) {
            return;
        }
        playingUri = next;
        succeed(callback, PlayerEvent.kSpPlaybackNotifyNext, PlayerEvent.kSpPlaybackNotifyTrackChanged);
    }

    @Override
    public void addNotificationCallback(NotificationCallback callback) {
        notificationCallbacks.add(callback);
    }

    @Override
    public void addConnectionStateCallback(ConnectionStateCallback callback) {
        connectionStateCallbacks.add(callback);
    }

    private static boolean isSpotifyUri(String uri) {
        return uri != null && uri.startsWith("spotify:");
    }

    /** Not logged in, or not possible: the operation fails. */
    private boolean refused(OperationCallback callback, boolean possible) {
        if (loggedIn && possible) {
            return false;
        }
        post(() -> callback.onError(Error.kSpErrorFailed));
        return true;
    }

    private void succeed(OperationCallback callback, PlayerEvent... events) {
        post(callback::onSuccess);
        for (PlayerEvent event : events) {
            post(() -> {
                for (NotificationCallback notificationCallback : notificationCallbacks) {
                    notificationCallback.onPlaybackEvent(event);
                }
            });
        }
    }

    /** Delivers on the main thread, as long as the player has not been destroyed. */
    private void post(Runnable runnable) {
        handler.post(() -> {
            if (!shutdown) {
                runnable.run();
            }
        });
    }

    /** For tests: playback breaks off, as a real player's does when its stream fails. */
    public void failPlayback(Error error) {
        post(() -> {
            for (NotificationCallback notificationCallback : notificationCallbacks) {
                notificationCallback.onPlaybackError(error);
            }
        });
    }

    // For tests: what the player was asked to do.

    public String getPlayingUri() {
        return playingUri;
    }

    public List<String> getQueue() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public AudioController getAudioController() {
        return audioController;
    }
}
