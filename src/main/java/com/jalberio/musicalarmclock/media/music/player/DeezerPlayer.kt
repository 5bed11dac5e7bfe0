/*
 * Plays an alarm from Deezer content and reports progress as PlayerState values on an observable.
 * playAlarm parses the song code and restores the saved Deezer session. It turns away non-radio
 * content when the user's status is not 1 or 2, then builds the matching SDK player in
 * currentPlayer and registers this object as its state, error and buffer-error listener. Those
 * callbacks turn SDK events into playing or error states. release detaches the listeners, calls
 * returnToOriginal on the audio manager and stops the player.
 */
package com.jalberio.musicalarmclock.media.music.player

import com.deezer.sdk.network.connect.DeezerConnect
import com.deezer.sdk.network.request.event.DeezerError
import com.deezer.sdk.player.AbstractPlayerWrapper
import com.deezer.sdk.player.PlayerWrapper
import com.deezer.sdk.player.PodcastPlayer
import com.deezer.sdk.player.RadioPlayer
import com.deezer.sdk.player.TrackPlayer
import com.deezer.sdk.player.event.OnBufferErrorListener
import com.deezer.sdk.player.event.OnPlayerErrorListener
import com.deezer.sdk.player.event.OnPlayerStateChangeListener
import com.deezer.sdk.player.exception.TooManyPlayersExceptions
import com.deezer.sdk.player.networkcheck.WifiAndMobileNetworkStateChecker
import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.media.BaseMediaPlayer
import com.jalberio.musicalarmclock.media.MusicAudioManager
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData
import com.jalberio.musicalarmclock.media.deezer.DeezerPremiumRequiredException
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.media.deezer.DeezerUri
import com.jalberio.musicalarmclock.media.deezer.ShufflePlaylistPlayer
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.rx.RxSchedulers
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject

@Singleton
open class DeezerPlayer @Inject constructor(private val application: AlarmApplication,
                                            private val audioManager: MusicAudioManager,
                                            private val authenticationData: DeezerAuthenticationData,
                                            private val scheduler: RxSchedulers)
    : BaseMediaPlayer, OnPlayerStateChangeListener, OnPlayerErrorListener, OnBufferErrorListener {


    override val playerStateObservable: Observable<PlayerState>

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after playAlarm
     * still sees the preparing, playing or error state.
     */
    private val playerStateSubject = BehaviorSubject.create<PlayerState>()

    /**
     * Assigned by whichever play method runs; it stays null until the first playAlarm reaches the
     * when branch.
     */
    private var currentPlayer: AbstractPlayerWrapper? = null

    private lateinit var currentAlarmSongConfig: AlarmSongConfig


    init {
        playerStateObservable = playerStateSubject.asObservable()
    }

    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    override fun playAlarm(alarmSongConfig: AlarmSongConfig) {

        val contentUri = DeezerUri(alarmSongConfig.alarmSongCode)

        // Stored before the when below because playDeezerPlayList reads its shuffle flag.
        currentAlarmSongConfig = alarmSongConfig

        audioManager.initialize()

        val sessionPair = authenticationData.restoreSession()

        // Only the DeezerConnect half of the restored pair is used.
        val deezerConnect = sessionPair.second

        // Everything but radio needs a user status of 1 or 2
        if (contentUri.type != DeezerSongType.radio) {
            // Without a session there is no user. The error state makes the manager fall back to
            // the default alarm.
            if (deezerConnect.currentUser?.status != 1 && deezerConnect.currentUser?.status != 2) {
                return playerStateSubject.onNext(PlayerState.errorState(DeezerPremiumRequiredException()))
            }
        }

        // Each branch assigns currentPlayer, which the non-null assertions below depend on. A
        // DeezerError or TooManyPlayersExceptions thrown by the SDK reaches the caller before any
        // state is emitted.
        when (contentUri.type) {
            DeezerSongType.playlist -> playDeezerPlayList(contentUri.id, deezerConnect)
            DeezerSongType.podcast -> playDeezerPodcast(contentUri.id, deezerConnect)
            DeezerSongType.radio -> playDeezerRadio(contentUri.id, deezerConnect)
            DeezerSongType.track -> playDeezerTrack(contentUri.id, deezerConnect)
        }

        // Playback has already been requested above. Preparing is reported now, and playing only
        // once the SDK signals PLAYING.
        playerStateSubject.onNext(PlayerState.preparingState)

        currentPlayer!!.addOnPlayerStateChangeListener(this)
        currentPlayer!!.addOnPlayerErrorListener(this)
        currentPlayer!!.addOnBufferErrorListener(this)
    }

    /**
     * Listeners are removed first, so stopping the player pushes no further states to subscribers.
     */
    override fun release() {
        currentPlayer?.removeOnPlayerStateChangeListener(this)
        currentPlayer?.removeOnPlayerErrorListener(this)
        currentPlayer?.removeOnBufferErrorListener(this)

        audioManager.returnToOriginal()

        currentPlayer?.stop()
        currentPlayer?.release()
    }

    /**
     * Applies the same gain to both channels; it throws if playAlarm has not created a player yet.
     */
    override fun setVolume(volume: Float) {
        currentPlayer!!.setStereoVolume(volume, volume)
    }


    /**
     * Only PLAYING is forwarded; every other SDK state produces no emission.
     */
    override fun onPlayerStateChange(playerState: com.deezer.sdk.player.event.PlayerState?, timePosition: Long) {
        if (playerState == com.deezer.sdk.player.event.PlayerState.PLAYING) {
            playerStateSubject.onNext(PlayerState.playingState)
        }
    }


    /**
     * Buffer and player failures are reported the same way; the percent and timePosition details
     * are dropped.
     */
    override fun onBufferError(exception: Exception, percent: Double) {
        playerStateSubject.onNext(PlayerState.errorState(exception))
    }

    override fun onPlayerError(exception: Exception, timePosition: Long) {
        playerStateSubject.onNext(PlayerState.errorState(exception))
    }

    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    fun playDeezerRadio(id: Long, deezerConnect: DeezerConnect) {

        val radioPlayer = RadioPlayer(application, deezerConnect, WifiAndMobileNetworkStateChecker())
        radioPlayer.playRadio(id)

        currentPlayer = radioPlayer
    }

    /**
     * Repeat ALL keeps the playlist cycling until release; shuffle comes from the alarm's config.
     */
    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    fun playDeezerPlayList(id: Long, deezerConnect: DeezerConnect) {

        val playlistPlayer = ShufflePlaylistPlayer(application, deezerConnect, WifiAndMobileNetworkStateChecker())
        playlistPlayer.playPlaylist(id)
        playlistPlayer.repeatMode = PlayerWrapper.RepeatMode.ALL
        playlistPlayer.setShuffle(currentAlarmSongConfig.shuffle)

        currentPlayer = playlistPlayer
    }

    /**
     * Repeat ALL loops the single track for as long as the alarm rings.
     */
    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    fun playDeezerTrack(id: Long, deezerConnect: DeezerConnect) {
        val trackPlayer = TrackPlayer(application, deezerConnect, WifiAndMobileNetworkStateChecker())
        trackPlayer.playTrack(id)
        trackPlayer.repeatMode = PlayerWrapper.RepeatMode.ALL

        currentPlayer = trackPlayer
    }

    /**
     * Unlike the track and playlist paths, this one sets no repeat mode.
     */
    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    fun playDeezerPodcast(id: Long, deezerConnect: DeezerConnect) {
        val podcastPlayer = PodcastPlayer(application, deezerConnect, WifiAndMobileNetworkStateChecker())
        podcastPlayer.playPodcast(id)
        currentPlayer = podcastPlayer
    }
}
