/*
 * Temporarily sets the music stream to the same relative level as the alarm stream, then restores
 * it. initialize records the original volume, so returnToOriginal sets the volume to 0 if
 * initialize was not called first.
 */
package com.jalberio.musicalarmclock.media

import android.media.AudioManager
import javax.inject.Inject

class MusicAudioManager @Inject constructor(private val audioManager: AudioManager) {

    private var initialVolume: Int = 0

    fun initialize() {
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        val alarmVolumePercentage = calculateCurrentVolumePercentage(AudioManager.STREAM_ALARM)
        setVolumePercentage(AudioManager.STREAM_MUSIC, alarmVolumePercentage)
    }

    fun returnToOriginal() {
        // Flag 0 changes the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, initialVolume, 0)
    }

    /**
     * Example: alarm volume 5 of a maximum of 7 gives 0.714.
     */
    private fun calculateCurrentVolumePercentage(streamType: Int): Float {
        val currentVolume = audioManager.getStreamVolume(streamType)
        val maxVolume = audioManager.getStreamMaxVolume(streamType)
        return currentVolume.toFloat() / maxVolume.toFloat()
    }

    private fun setVolumePercentage(streamType: Int, percentage: Float) {
        val max = audioManager.getStreamMaxVolume(streamType)
        // Truncates: 0.714 × 15 = 10.71, which becomes volume 10.
        val actualVolume = (percentage * max).toInt()
        audioManager.setStreamVolume(streamType, actualVolume, 0)
    }
}
