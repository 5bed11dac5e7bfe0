/*
 * Builds a Spotify SDK player for an access token and hands it back, wrapped with its audio
 * controller, as an RxJava Single. The reference object is passed unchanged to SpotifyWrapper both
 * when the player is requested and when it is destroyed. Nothing is built until the Single is
 * subscribed.
 */
package com.jalberio.musicalarmclock.media.spotify.player

import android.app.Application
import android.support.annotation.VisibleForTesting
import com.jalberio.musicalarmclock.media.spotify.wrapper.PlayerWrapper
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyWrapper
import com.spotify.sdk.android.player.Config
import com.spotify.sdk.android.player.SpotifyPlayer
import javax.inject.Inject
import rx.Single

open class SpotifyManager @Inject
constructor(private val application: Application, private val spotifyWrapper: SpotifyWrapper) {

    open fun requestPlayer(accessToken: String, reference: Any): Single<PlayerWrapper> {
        // Each subscription builds a fresh config, controller and player request, and the Single
        // finishes only through the initialization observer's success or error callback.
        return Single.create({ emitter ->
            val playerConfig = Config(application, accessToken, "YOUR_SPOTIFY_CLIENT_ID")
            // The same controller instance goes to the builder and to the wrapper, so the wrapper
            // holds the controller the player was built with.
            val audioController: AudioTrackController = AudioTrackController()
            val inMemoryPlayerBuilder =
                    SpotifyPlayer.Builder(playerConfig).setAudioController(audioController)
            spotifyWrapper.getPlayer(inMemoryPlayerBuilder,
                    reference,
                    object : SpotifyPlayer.InitializationObserver {
                        override fun onInitialized(player: SpotifyPlayer) {
                            emitter.onSuccess(createPlayerWrapper(player, audioController))
                        }

                        override fun onError(throwable: Throwable) {
                            emitter.onError(throwable)
                        }
                    })
        })
    }

    // Open and protected, so a subclass can return a different PlayerWrapper for the same player
    // and controller.
    @VisibleForTesting
    protected open fun createPlayerWrapper(player: SpotifyPlayer, audioController: AudioTrackController): PlayerWrapper {
        return PlayerWrapper(player, audioController)
    }

    // Forwards the reference unchanged to the wrapper, which also received it in requestPlayer.
    open fun destroyPlayer(reference: Any) {
        spotifyWrapper.destroyPlayer(reference)
    }

}
