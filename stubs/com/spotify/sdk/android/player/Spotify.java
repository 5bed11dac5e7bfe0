// Stand-in for the Spotify Android SDK's Spotify entry point: hands out players, one per
// reference, and destroys them.
package com.spotify.sdk.android.player;

import java.util.HashMap;
import java.util.Map;

public final class Spotify {

    private static final Map<Object, SpotifyPlayer> players = new HashMap<>();
    private static SpotifyPlayer lastPlayer;

    private Spotify() {
    }

    /** Builds a player for the reference; the observer and then the login hear of it on the main thread. */
    public static SpotifyPlayer getPlayer(SpotifyPlayer.Builder builder, Object reference,
                                          SpotifyPlayer.InitializationObserver observer) {
        SpotifyPlayer player = new SpotifyPlayer(builder);
        synchronized (players) {
            SpotifyPlayer old = players.put(reference, player);
            if (old != null) {
                old.shutdown();
            }
            lastPlayer = player;
        }
        player.initialize(observer);
        return player;
    }

    public static void destroyPlayer(Object reference) {
        SpotifyPlayer player;
        synchronized (players) {
            player = players.remove(reference);
        }
        if (player != null) {
            player.shutdown();
        }
    }

    /** For tests: the player handed out last, destroyed or not. */
    public static SpotifyPlayer getLastPlayer() {
        synchronized (players) {
            return lastPlayer;
        }
    }
}
