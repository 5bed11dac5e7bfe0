/*
 * Plays an alarm through Spotify by refreshing the auth token first and then starting the alarm's
 * playlist with that token. Progress is reported as PlayerState values. Both Rx chains join one
 * CompositeSubscription that release clears. Any failure, including two player events treated as
 * errors, emits an error state and then releases.
 */
package com.jalberio.musicalarmclock.media.spotify.player

import android.support.annotation.FloatRange
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.media.BaseMediaPlayer
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyPlaylistPlayer
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.spotify.auth.TokenResponse
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.rx.applySchedulerIO
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyTokenUseCase
import com.spotify.sdk.android.player.PlayerEvent
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

@Singleton
open class SpotifyPlayerManager @Inject
constructor(private val playlistPlayer: SpotifyPlaylistPlayer,
            private val spotifyTokenUseCase: SpotifyTokenUseCase,
            private val rxSchedulers: RxSchedulers) : BaseMediaPlayer {

    // A BehaviorSubject replays the latest state, so an observer that subscribes after playAlarm
    // still sees preparing.
    private val playerStateSubject: BehaviorSubject<PlayerState> = BehaviorSubject.create()
    override val playerStateObservable: Observable<PlayerState> = playerStateSubject.asObservable()
    // CompositeSubscription.clear unsubscribes its members but leaves it usable, so a later
    // playAlarm can add new chains.
    private var subscription: CompositeSubscription = CompositeSubscription()

    override fun playAlarm(alarmSongConfig: AlarmSongConfig) {
        // Preparing is emitted synchronously, before the token request can succeed or fail.
        playerStateSubject.onNext(PlayerState.preparingState)
        spotifyTokenUseCase.updateAuthToken()
                .applySchedulerIO(rxSchedulers)
                .subscribe({ tokenResponse -> listenToPlayer(alarmSongConfig, tokenResponse) },
                        { throwable -> handleError(throwable) })
                .addTo(subscription)
    }

    // Runs only after a successful token refresh.
    private fun listenToPlayer(alarmSongConfig: AlarmSongConfig, tokenResponse: TokenResponse) {
        playlistPlayer.playPlaylist(alarmSongConfig, tokenResponse.accessToken)
                .applySchedulerIO(rxSchedulers)
                .subscribe({ event -> handleEvent(event) },
                        { throwable -> handleError(throwable) })
                .addTo(subscription)
    }

    override fun release() {
        subscription.clear()
        playlistPlayer.release()
    }

    override fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        playlistPlayer.setVolume(volume)
    }

    private fun handleError(throwable: Throwable) {
        playerStateSubject.onNext(PlayerState.errorState(throwable))
        release()
    }

    // Only three events change state. Any other event, or null, matches no branch and is ignored.
    // Delivery done counts as an error, so the player is released once audio ends.
    private fun handleEvent(event: PlayerEvent?) {
        when (event) {
            PlayerEvent.kSpPlaybackNotifyPlay -> playerStateSubject.onNext(
                    PlayerState.playingState)

            PlayerEvent.kSpPlaybackNotifyLostPermission -> handleError(
                    RuntimeException("Spotify player Lost Permission"))

            PlayerEvent.kSpPlaybackNotifyAudioDeliveryDone -> handleError(
                    RuntimeException("Spotify player Delivery Done"))

        }
    }

}
