package com.jalberio.musicalarmclock.model.entities.spotify.track

/**
 * A page of a playlist's tracks; each item wraps one track.
 */
data class PlaylistTracksResponse(val items: List<Item>) {

    data class Item(val track: Track)
}
