/*
 * Fades a media player's volume from a song config's start volume to its end volume by feeding
 * each value of a float ValueAnimator into setVolume. startSoftWake cancels any running fade, then
 * builds and starts a new animator and keeps it so stopSoftWake can cancel it later.
 */
package com.jalberio.musicalarmclock.media

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.jalberio.musicalarmclock.SOFTWAKE_DURATION_IN_MILLI
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig

import javax.inject.Inject

open class SoftWakeDelegate @Inject constructor() {

    private var valueAnimator: ValueAnimator? = null

    open fun startSoftWake(mediaPlayer: BaseMediaPlayer, alarmSongConfig: AlarmSongConfig) {
        // Cancelling first keeps two animators from writing the volume at once.
        stopSoftWake()
        val animator = createAnimator(alarmSongConfig.startVolume, alarmSongConfig.endVolume)
        animator.addUpdateListener { animation ->
            mediaPlayer.setVolume(animation.getAnimatedValue() as Float)
        }
        // The fade lasts SOFTWAKE_DURATION_IN_MILLI (45 seconds) and moves linearly from start volume to end volume.
        animator.setDuration(SOFTWAKE_DURATION_IN_MILLI)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
        valueAnimator = animator
    }

    open fun stopSoftWake() {
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
        }
    }

    protected open fun createAnimator(initial: Float, end: Float): ValueAnimator {
        return ValueAnimator.ofFloat(initial, end)
    }
}
