/*
 * Singleton that picks the player for an alarm, starts it, and watches its state until playback
 * begins. startPlaying maps the song type to a player, releases every player and then starts the
 * chosen one. When the player reports playing, soft wake starts and the relay emits. An error
 * state, or 30 s stuck in preparing, logs the failure and falls back to the default alarm on the
 * music player, which is watched the same way. currentPlayer and subscription are shared, and each
 * start releases every player first.
 */
package com.jalberio.musicalarmclock.media

import com.deezer.sdk.network.request.event.DeezerError
import com.deezer.sdk.player.exception.TooManyPlayersExceptions
import com.jalberio.musicalarmclock.media.music.player.DeezerPlayer
import com.jalberio.musicalarmclock.media.music.player.MusicPlayer
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyPlayerManager
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jakewharton.rxrelay.PublishRelay
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

@Singleton
open class MediaPlayerManager
@Inject constructor(
    private val musicPlayer: MusicPlayer,
    private val spotifyPlayer: SpotifyPlayerManager,
    private val deezerPlayer: DeezerPlayer,
    private val softWakeDelegate: SoftWakeDelegate,
    private val analyticsManager: AnalyticsManager
) {

    // This is lateinit, so reading currentPlayerState before any start throws
    // UninitializedPropertyAccessException.
    private lateinit var currentPlayer: BaseMediaPlayer
    // The same relay is returned on every call, so subscribers also receive emissions from later
    // starts and fallbacks. A relay never completes or errors.
    private val startPlaySubject = PublishRelay.create<Unit>()

    // Holds the state watch for the current player. Each start replaces it, and releaseAll
    // unsubscribes it.
    private var subscription: Subscription? = null

    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    open fun startPlaying(alarmSongConfig: AlarmSongConfig): Observable<Unit> {
        // Ringtone and LocalMusic both play through musicPlayer.
        currentPlayer = when (alarmSongConfig.songType()) {
            AlarmSongType.Ringtone, AlarmSongType.LocalMusic -> musicPlayer
            AlarmSongType.Spotify -> spotifyPlayer
            AlarmSongType.Deezer -> deezerPlayer
        }

        // Releasing first stops any earlier alarm, soft wake and state watch. If playAlarm throws
        // a declared exception, it propagates and no watch is set up.
        releaseAll()
        currentPlayer.playAlarm(alarmSongConfig)

        // The timeout selector sets the limit for the next state only. After a preparing state,
        // the next state must arrive within 30 s. Example: preparing at t=0 with nothing by t=30 s
        // raises TimeoutException and triggers the fallback. After any other state there is no
        // limit, and the first state never times out.
        subscription = currentPlayer.playerStateObservable
            .distinctUntilChanged()
            .timeout { if (it is PlayerState.preparingState) Observable.timer(30, TimeUnit.SECONDS) else Observable.never() }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                when (it) {
                    is TimeoutException -> {
                        // The fallback installs its own subscription. Returning empty ends this
                        // chain quietly.
                        playDefaultAlarm(alarmSongConfig, it)
                        Observable.empty()
                    }
                    else -> throw it
                }
            }
            .subscribe {
                // Runs on the main thread because of observeOn.
                handlePlayerState(it, alarmSongConfig)
            }

        return startPlaySubject
    }

    private fun play(alarmSongConfig: AlarmSongConfig, songStartBlock: (AlarmSongConfig) -> Unit) {
        releaseAll()

        songStartBlock(alarmSongConfig)

        subscription = currentPlayer.playerStateObservable
            .distinctUntilChanged()
            .timeout { if (it is PlayerState.preparingState) Observable.timer(30, TimeUnit.SECONDS) else Observable.never() }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                when (it) {
                    is TimeoutException -> {
                        playDefaultAlarm(alarmSongConfig, it)
                        Observable.empty()
                    }
                    else -> throw it
                }
            }
            .subscribe {
                handlePlayerState(it, alarmSongConfig)
            }
    }

    // A playing state starts soft wake on whichever player is current and signals the caller. An
    // error state triggers the fallback, and other states are ignored.
    internal fun handlePlayerState(playerState: PlayerState, alarmSongConfig: AlarmSongConfig) {
        if (playerState is PlayerState.playingState) {
            softWakeDelegate.startSoftWake(currentPlayer, alarmSongConfig)
            startPlaySubject.call(Unit)
        } else if(playerState is PlayerState.errorState){
            playDefaultAlarm(alarmSongConfig, playerState.throwable)
        }
    }

    // This is the raw stream without the distinct, timeout and fallback handling.
    val currentPlayerState get() = currentPlayer.playerStateObservable

    // Soft wake stops before the players are released. The safe call covers the case where no
    // start has happened yet.
    open fun releaseAll() {
        softWakeDelegate.stopSoftWake()
        musicPlayer.release()
        spotifyPlayer.release()
        deezerPlayer.release()
        subscription?.unsubscribe()
    }

    // The original config is logged with the error so analytics records which song failed.
    internal fun playDefaultAlarm(alarmSongConfig: AlarmSongConfig, throwable: Throwable) {
        Timber.e(throwable)
        analyticsManager.logAlarmPlayError(alarmSongConfig, throwable)

        // Switching currentPlayer before watching makes handlePlayerState soft-wake the music
        // player.
        currentPlayer = musicPlayer

        releaseAll()
        musicPlayer.playDefaultAlarm()

        subscription = currentPlayer.playerStateObservable
            .distinctUntilChanged()
            .timeout { if (it is PlayerState.preparingState) Observable.timer(30, TimeUnit.SECONDS) else Observable.never() }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                when (it) {
                    is TimeoutException -> {
                        playDefaultAlarm(alarmSongConfig, it)
                        Observable.empty()
                    }
                    else -> throw it
                }
            }
            .subscribe {
                handlePlayerState(it, alarmSongConfig)
            }
    }
}
