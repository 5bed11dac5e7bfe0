/*
 * Holds an alarm's sound settings and rejects, at construction, any start or end volume outside 0
 * to 1.
 */
package com.jalberio.musicalarmclock.model.entities.alarm

import android.support.annotation.FloatRange

import com.jalberio.musicalarmclock.media.music.data.RingtoneHelper

data class AlarmSongConfig(
        val alarmSongType: Int = AlarmSongType.Ringtone.number,
        val alarmSongCode: String = RingtoneHelper.defaultRingtone.toString(),
        val alarmSongName: String = RingtoneHelper.ringtoneTitle,
        val vibrate: Boolean = true,
        val shuffle: Boolean = true,
        @FloatRange(from = 0.0, to = 1.0) val endVolume: Float = DEFAULT_END_VOLUME,
        @FloatRange(from = 0.0, to = 1.0) val startVolume: Float = DEFAULT_START_VOLUME
) {
    init {
        if (startVolume.isNotFrom0To1() || endVolume.isNotFrom0To1()) {
            throw IllegalArgumentException(
                    "startVolume and endVolume must be between 0 and 1. " +
                            "Start volume was $startVolume" +
                            " End volume was $endVolume"
            )
        }
    }

    /**
     * NaN fails both comparisons, so it counts as out of range and makes init throw.
     */
    private fun Float.isNotFrom0To1(): Boolean {
        return !(this >= 0 && this <= 1)
    }

    /**
     * Maps the stored int code back to an AlarmSongType through its valueOf.
     */
    fun songType() = AlarmSongType.valueOf(alarmSongType)
}
