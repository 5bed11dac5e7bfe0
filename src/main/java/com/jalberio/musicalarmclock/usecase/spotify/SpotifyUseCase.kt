/*
 * Wraps the repository's Spotify service to return the user's playlists and a playlist's tracks.
 * Each method maps the paged response down to its item list and drops the paging data.
 */
package com.jalberio.musicalarmclock.usecase.spotify

import com.jalberio.musicalarmclock.model.entities.spotify.playlist.PlayList
import com.jalberio.musicalarmclock.model.entities.spotify.track.Track
import com.jalberio.musicalarmclock.model.repository.SpotifyRepository
import com.jalberio.musicalarmclock.model.rest.SpotifyService
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Single

@Singleton
class SpotifyUseCase @Inject constructor(playlistRepository: SpotifyRepository) {

    /**
     * Taken once at construction, so later changes to the repository's service are not seen.
     */
    private val service: SpotifyService = playlistRepository.service

    fun getPlayList(): Observable<List<PlayList>> {
        return service.getUserPlaylist()
                .map { it.items }
    }

    /**
     * Each response item is unwrapped to its track, so the list keeps the order and size of the
     * items on that page.
     */
    fun getPlayListTracks(userId: String, playlistId: String): Single<List<Track>> {
        return service.getPlayListTracks(userId, playlistId)
                .map { response -> response.items.map { item -> item.track } }
    }

}
