/*
 * Starts or stops device vibration for a ringing alarm, and vibrates only when the song config
 * asks for it.
 */
package com.jalberio.musicalarmclock.service.alarm.config

import android.os.Vibrator
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AlarmVibration @Inject constructor(private val vibrator: Vibrator) {

    open fun startVibrating(songConfig: AlarmSongConfig) {
        // Repeat index 0 loops the whole pattern until stopVibrating cancels it.
        if (songConfig.vibrate) vibrator.vibrate(VIBRATE_PATTERN, 0)
    }

    open fun stopVibrating() {
        vibrator.cancel()
    }

}
