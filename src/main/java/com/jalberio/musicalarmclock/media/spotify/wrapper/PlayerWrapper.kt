/*
 * Adapts the callback-based SpotifyPlayer to RxJava Singles. Each command runs only when its
 * Single is subscribed, and again on every new subscription. It finishes through a shared
 * operation callback. Notification and connection callbacks pass straight to the player.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper

import android.support.annotation.FloatRange
import com.jalberio.musicalarmclock.media.spotify.SpotifyPlayerException
import com.jalberio.musicalarmclock.media.spotify.player.AudioTrackController
import com.spotify.sdk.android.player.ConnectionStateCallback
import com.spotify.sdk.android.player.Error
import com.spotify.sdk.android.player.Player
import com.spotify.sdk.android.player.SpotifyPlayer
import rx.Single
import rx.SingleSubscriber

open class PlayerWrapper(private val spotifyPlayer: SpotifyPlayer, private val audioController: AudioTrackController) {

    /**
     * The two zero arguments are passed as the SDK's start index and position for the URI.
     */
    open fun playMusic(uri: String): Single<Any> = Single.create<Any> { subscriber ->
        spotifyPlayer.playUri(operationCallback(subscriber), uri,0,0)
    }

    open fun addToQueue(uri: String): Single<Any> = Single.create<Any> { subscriber -> spotifyPlayer.queue(operationCallback(subscriber), uri) }

    open fun repeat(repeat: Boolean): Single<Any> = Single.create<Any> { subscriber -> spotifyPlayer.setRepeat(operationCallback(subscriber), repeat) }

    open fun skipToNext(): Single<Any> = Single.create<Any> { subscriber -> spotifyPlayer.skipToNext(operationCallback(subscriber)) }

    open fun addNotificationCallback(callback: Player.NotificationCallback) {
        spotifyPlayer.addNotificationCallback(callback)
    }

    open fun addConnectionStateCallback(callback: ConnectionStateCallback) {
        spotifyPlayer.addConnectionStateCallback(callback)
    }

    /**
     * Maps one SDK result onto the Single. Success emits Unit, and an SDK Error is wrapped in
     * SpotifyPlayerException so subscribers receive a Throwable.
     */
    private fun operationCallback(subscriber: SingleSubscriber<in Unit>): Player.OperationCallback = object : Player.OperationCallback {
        override fun onSuccess() {
            subscriber.onSuccess(Unit)
        }

        override fun onError(error: Error) {
            subscriber.onError(SpotifyPlayerException(error))
        }
    }

    /**
     * Volume goes to the AudioTrackController, not the SpotifyPlayer. The annotation only
     * documents the 0 to 1 range and does not enforce it at runtime.
     */
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        audioController.setVolume(volume)
    }

}
