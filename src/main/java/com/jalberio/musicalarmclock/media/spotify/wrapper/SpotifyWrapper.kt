/*
 * Forwards player creation and destruction to the static Spotify SDK calls through open,
 * injectable instance methods, so a subclass can replace these calls.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper

import com.spotify.sdk.android.player.Spotify
import com.spotify.sdk.android.player.SpotifyPlayer
import javax.inject.Inject

/**
 * This class is wrapping static Spotify SDK methods
 */
open class SpotifyWrapper @Inject constructor() {

    open fun getPlayer(builder: SpotifyPlayer.Builder, reference: Any, observer: SpotifyPlayer.InitializationObserver) {
        Spotify.getPlayer(builder, reference, observer)
    }

    open fun destroyPlayer(reference: Any) {
        Spotify.destroyPlayer(reference)
    }
}
