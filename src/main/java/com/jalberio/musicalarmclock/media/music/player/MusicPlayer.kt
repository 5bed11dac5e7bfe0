/*
 * Plays an alarm sound through Android's MediaPlayer on the alarm stream, looping, and reports
 * preparing, playing and error states on an observable. play creates a MediaPlayer on first use,
 * then resets and reuses it for each Uri and prepares it asynchronously; onPrepared starts it.
 * createUri turns song configs into Uris, and playDefaultAlarm plays the system default alarm
 * sound. release frees the player, so the next play creates a new one.
 */
package com.jalberio.musicalarmclock.media.music.player

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.support.annotation.FloatRange
import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.media.BaseMediaPlayer
import com.jalberio.musicalarmclock.media.deezer.MediaPlayerException
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import java.io.File
import java.io.IOException
import rx.Observable
import rx.subjects.BehaviorSubject

open class MusicPlayer(private val application: AlarmApplication, private val dataHelper: RingtoneDataHelper) : MediaPlayer.OnPreparedListener, BaseMediaPlayer {

    override val playerStateObservable: Observable<PlayerState>

    private val playerStateSubject = BehaviorSubject.create<PlayerState>()
    private var mediaPlayer: MediaPlayer? = null

    init {
        playerStateObservable = playerStateSubject.asObservable()
    }

    /**
     * Unlike playAlarm, this only catches the IOException handled inside play.
     */
    open fun playDefaultAlarm() {
        play(dataHelper.defaultRingtone)
    }

    override fun playAlarm(alarmSongConfig: AlarmSongConfig) {
        try {
            // Any exception from building the Uri or from play becomes an error state instead of
            // propagating.
            play(createUri(alarmSongConfig))
        } catch (e: Exception) {
            playerStateSubject.onNext(PlayerState.errorState(e))
        }

    }

    private fun play(uri: Uri) {
        if (mediaPlayer == null) {
            // The stream type and listeners are set only here, when the player is created; later
            // calls reuse the same instance.
            mediaPlayer = createMediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_ALARM)
                setOnPreparedListener(this@MusicPlayer)
                setOnErrorListener(object : MediaPlayer.OnErrorListener {
                    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                        val exception = MediaPlayerException(what, extra)
                        playerStateSubject.onNext(PlayerState.errorState(exception))
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call an OnCompletionListener.
                        return true
                    }
                })
            }
        }

        // Returns a reused player to the idle state, where setDataSource is allowed. Reset also
        // clears looping, so it is set again for every play.
        mediaPlayer!!.reset()
        mediaPlayer!!.isLooping = true

        try {
            mediaPlayer!!.setDataSource(application, uri)
            // Preparation completes later, in onPrepared on success or in the error listener on
            // failure.
            mediaPlayer!!.prepareAsync()
        } catch (e: IOException) {
            playerStateSubject.onNext(PlayerState.errorState(e))
            return
        }

        // Reached only when the data source was accepted.
        playerStateSubject.onNext(PlayerState.preparingState)
    }


    override fun onPrepared(player: MediaPlayer) {
        mediaPlayer!!.start()
        playerStateSubject.onNext(PlayerState.playingState)
    }

    override fun release() {
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Applies the 0 to 1 gain to both channels; it fails if play has not created a player.
     */
    override fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        mediaPlayer!!.setVolume(volume, volume)
    }

    protected open fun createMediaPlayer(): MediaPlayer {
        return MediaPlayer()
    }

    protected open fun createUri(alarmSongConfig: AlarmSongConfig): Uri {
        return if (alarmSongConfig.songType() == AlarmSongType.LocalMusic) {
            Uri.fromFile(File(alarmSongConfig.alarmSongCode))
        } else {
            Uri.parse(alarmSongConfig.alarmSongCode)
        }
    }
}
