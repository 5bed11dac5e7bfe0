/*
 * Plays a Spotify playlist for an alarm and exposes the player's events as an Observable.
 * playPlaylist parses the playlist URI, loads the tracks and may shuffle them, then requests a
 * player and registers this object for its callbacks. After login, onLoggedIn starts the first
 * track on repeat, and each play event queues up to eight following tracks. Callbacks push
 * failures into the shared BehaviorSubject as errors, and that triggers release.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper

import android.support.annotation.FloatRange
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.media.spotify.SpotifyPlayerException
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyManager
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.spotify.track.Track
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase
import com.spotify.sdk.android.player.ConnectionStateCallback
import com.spotify.sdk.android.player.Error
import com.spotify.sdk.android.player.Player
import com.spotify.sdk.android.player.PlayerEvent
import java.util.Collections
import javax.inject.Inject
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

open class SpotifyPlaylistPlayer @Inject constructor(private val spotifyManager: SpotifyManager,
                                                     private val spotifyUseCase: SpotifyUseCase) :
        ConnectionStateCallback, Player.NotificationCallback {

    private val compositeSubscription = CompositeSubscription()

    private var spotifyPlayer: PlayerWrapper? = null
    private var playerEventSubject: BehaviorSubject<PlayerEvent>? = null
    private var playlistTracks: List<Track>? = null

    open fun playPlaylist(alarmSongConfig: AlarmSongConfig, accessToken: String): Observable<PlayerEvent> {
        // Tears down any earlier player and subscriptions first, so each call starts from a fresh
        // state.
        release()

        playerEventSubject = BehaviorSubject.create()
        // With this subscription, any error a callback pushes into the subject releases the player
        // and clears every subscription, this one included.
        playerEventSubject!!.subscribe({ }, { release() })
                .addTo(compositeSubscription)

        // Tracks are stored before the player is requested because onLoggedIn reads
        // playlistTracks. Errors in this chain reach the caller directly rather than through the
        // subject.
        return Single.fromCallable({ extractIds(alarmSongConfig.alarmSongCode) })
                .flatMap { spotifyUseCase.getPlayListTracks(it.first, it.second) }
                .doOnSuccess({
                    playlistTracks = it
                    if (alarmSongConfig.shuffle) {
                        shufflePlayList()
                    }
                })
                .flatMap { spotifyManager.requestPlayer(accessToken, this) }
                .doOnSuccess({ initializePlayer(it) })
                .toObservable()
                .flatMap { playerEventSubject!!.asObservable() }

    }

    private fun extractIds(uri: String): Pair<String, String> {
        // The URI needs exactly five colon-separated parts. For "a:b:c:d:e" the user id is "c" and
        // the playlist id is "e".
        if (uri.split(":").size != 5) {
            throw IllegalArgumentException("Spotify Uri with wrong format")
        }
        val userId = uri.split(":")[2]
        val playlistId = uri.split(":").last()
        return Pair(userId, playlistId)
    }

    open fun release() {
        spotifyManager.destroyPlayer(this)
        compositeSubscription.clear()
    }

    private fun initializePlayer(player: PlayerWrapper) {
        spotifyPlayer = player
        spotifyPlayer!!.addNotificationCallback(this)
        spotifyPlayer!!.addConnectionStateCallback(this)
    }

    /**
     * With an empty track list, first() throws inside fromCallable, so the failure reaches the
     * subject as an error, like a playback failure.
     */
    override fun onLoggedIn() {
        Single.fromCallable({ playlistTracks!!.first().uri })
                .flatMap { spotifyPlayer!!.playMusic(it) }
                .flatMap { spotifyPlayer!!.repeat(true) }
                .subscribe({ }, { playerEventSubject!!.onError(it) })
                .addTo(compositeSubscription)
    }

    override fun onLoggedOut() {
        playerEventSubject!!.onError(RuntimeException("Spotify player onLoggedOut"))
    }

    override fun onTemporaryError() {
        playerEventSubject!!.onError(RuntimeException("Spotify player onTemporaryError"))
    }

    override fun onConnectionMessage(message: String) {
        Timber.i(message)
    }

    override fun onLoginFailed(error: Error) {
        playerEventSubject!!.onError(SpotifyPlayerException(error))
    }

    override fun onPlaybackError(error: Error) {
        playerEventSubject!!.onError(SpotifyPlayerException(error))
    }

    override fun onPlaybackEvent(event: PlayerEvent) {
        Timber.i("Playback event: " + event)
        when (event) {
            // The first track is already playing, so skip(1) then take(8) queues indices 1 to 8. A
            // five-track list queues four.
            PlayerEvent.kSpPlaybackNotifyPlay -> {
                //queue at most the next 8 tracks
                Observable.from(playlistTracks!!)
                        .skip(1)
                        .take(8)
                        .flatMap { spotifyPlayer!!.addToQueue(it.uri).toObservable() }
                        .subscribe({ }, { playerEventSubject!!.onError(it) })
                        .addTo(compositeSubscription)
            }
        }
        // The event is emitted after queueing starts. The BehaviorSubject also replays the latest
        // event to late subscribers.
        playerEventSubject!!.onNext(event)
    }

    protected open fun shufflePlayList() {
        // Shuffles in place, so the list returned by getPlayListTracks must support element
        // replacement.
        Collections.shuffle(playlistTracks!!)
    }

    open fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        // Only valid after initializePlayer has run, since spotifyPlayer is null until then.
        spotifyPlayer!!.setVolume(volume)
    }
}
