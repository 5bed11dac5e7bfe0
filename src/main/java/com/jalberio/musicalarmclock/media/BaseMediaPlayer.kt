/*
 * Contract for each alarm audio source: start an alarm from its song config, publish player states
 * as a stream, scale the volume, and release resources. MediaPlayerManager picks one
 * implementation and watches its state stream.
 */
package com.jalberio.musicalarmclock.media

import android.support.annotation.FloatRange
import com.deezer.sdk.network.request.event.DeezerError
import com.deezer.sdk.player.exception.TooManyPlayersExceptions
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import rx.Observable

interface BaseMediaPlayer {
    @Throws(DeezerError::class, TooManyPlayersExceptions::class)
    fun playAlarm(alarmSongConfig: AlarmSongConfig)
    fun release()
    val playerStateObservable: Observable<PlayerState>
    /**
     * The volume is a fraction from 0 to 1, not a stream step count.
     */
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float)
}
