// Stand-in for the Spotify Android SDK's Player: the operations and callbacks of a player.
package com.spotify.sdk.android.player;

/**
 * Declares fewer operations than the SDK's Player, which also has pause and resume.
 */
public interface Player {

    void playUri(OperationCallback callback, String uri, int index, int positionInMs);

    void queue(OperationCallback callback, String uri);

    void setRepeat(OperationCallback callback, boolean repeat);

    void skipToNext(OperationCallback callback);

    void addNotificationCallback(NotificationCallback callback);

    void addConnectionStateCallback(ConnectionStateCallback callback);

    interface OperationCallback {
        void onSuccess();

        void onError(Error error);
    }

    interface NotificationCallback {
        void onPlaybackEvent(PlayerEvent event);

        void onPlaybackError(Error error);
    }
}
