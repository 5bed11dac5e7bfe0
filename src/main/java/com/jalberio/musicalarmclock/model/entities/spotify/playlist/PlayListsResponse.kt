package com.jalberio.musicalarmclock.model.entities.spotify.playlist

/**
 * A page of the current user's playlists (/v1/me/playlists).
 */
data class PlayListsResponse(val items: List<PlayList>)
