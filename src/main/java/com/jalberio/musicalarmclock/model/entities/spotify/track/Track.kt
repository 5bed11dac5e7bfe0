package com.jalberio.musicalarmclock.model.entities.spotify.track

/**
 * A Spotify track; its URI is what the player plays.
 */
data class Track(val uri: String)
