/*
 * Defines the closed set of alarm sound sources. Each source is a singleton with an integer code,
 * a string resource for its display name and an analytics tone-type key. valueOf turns a stored
 * code back into its singleton, so codes must stay unique and unchanged once persisted.
 */
package com.jalberio.musicalarmclock.model.entities.alarm

import android.support.annotation.StringRes
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys

sealed class AlarmSongType(val number: Int, @StringRes val name: Int, val analyticsKey: AnalyticsKeys.ToneTypes) {

    companion object {
        fun valueOf(number: Int): AlarmSongType {
            return when (number) {
                Ringtone.number -> Ringtone
                LocalMusic.number -> LocalMusic
                Spotify.number -> Spotify
                Deezer.number -> Deezer
                else -> {
                    // A code outside 0 to 3, such as 4, ends here rather than falling back to a
                    // default.
                    throw IllegalStateException("Unknown number $number")
                }
            }
        }
    }

    object Ringtone : AlarmSongType(0, R.string.media_type_ringtone, AnalyticsKeys.ToneTypes.RingtoneToneType)

    object LocalMusic : AlarmSongType(1, R.string.media_type_media, AnalyticsKeys.ToneTypes.LocalMusicToneType)

    object Spotify : AlarmSongType(2, R.string.media_type_spotify, AnalyticsKeys.ToneTypes.SpotifyToneType)

    object Deezer : AlarmSongType(3, R.string.media_type_deezer, AnalyticsKeys.ToneTypes.DeezerToneType)
}
