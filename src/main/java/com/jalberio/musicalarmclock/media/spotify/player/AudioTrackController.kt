package com.jalberio.musicalarmclock.media.spotify.player

import android.support.annotation.FloatRange
import com.spotify.sdk.android.player.AudioController

/**
 * The audio sink given to the Spotify player. Its volume, from 0.0 to 1.0, is the volume of the
 * audio the player renders through it.
 */
open class AudioTrackController : AudioController {

    private var level = 1f

    open fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        level = volume
    }

    fun getVolume(): Float = level
}
