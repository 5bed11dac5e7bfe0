/*
 * Names the four Deezer content kinds. Each has the path string used in deezer URIs and a string
 * resource for its search label.
 */
package com.jalberio.musicalarmclock.media.deezer

import android.support.annotation.StringRes

import com.jalberio.musicalarmclock.R

import java.io.Serializable

sealed class DeezerSongType(
        val type: String,
        @StringRes val title: Int
) : Serializable {

    object track : DeezerSongType("track", R.string.deezer_search_type_track)
    object playlist : DeezerSongType("playlist", R.string.deezer_search_type_playlist)
    object radio : DeezerSongType("radio", R.string.deezer_search_type_radio)
    object podcast : DeezerSongType("podcast", R.string.deezer_search_type_podcast)

    companion object {
        /**
         * Maps a path string back to its object. Any other string, including one with different
         * case, throws IllegalArgumentException.
         */
        fun valueOf(type: String) = when (type) {
            track.type -> track
            playlist.type -> playlist
            radio.type -> radio
            podcast.type -> podcast
            else -> throw IllegalArgumentException("Unknown state $type")
        }
    }
}
