/*
 * Exposes Deezer searches and chart or radio lists through one injectable singleton by forwarding
 * each call to the DeezerService held by DeezerRepository. No method adds threading, caching,
 * mapping or error handling. Each returned Single behaves just as the service's own does.
 */
package com.jalberio.musicalarmclock.usecase

import com.jalberio.musicalarmclock.model.entities.deezer.ListResult
import com.jalberio.musicalarmclock.model.entities.deezer.playlist.Playlist
import com.jalberio.musicalarmclock.model.entities.deezer.podcast.Podcast
import com.jalberio.musicalarmclock.model.entities.deezer.radio.Radio
import com.jalberio.musicalarmclock.model.entities.deezer.track.Track
import com.jalberio.musicalarmclock.model.repository.DeezerRepository
import com.jalberio.musicalarmclock.model.rest.DeezerService
import javax.inject.Inject
import javax.inject.Singleton
import rx.Single

@Singleton
open class DeezerUseCase @Inject constructor(deezerRepository: DeezerRepository) {
    /**
     * Read once at construction, so every call uses the service instance the repository held at
     * that time.
     */
    private val service: DeezerService = deezerRepository.service

    /**
     * The query is passed through unchanged, and empty or blank input is not checked here.
     */
    fun searchPlaylist(query: String): Single<ListResult<Playlist>> =
            service.searchPlaylist(query)

    fun searchPodcast(query: String): Single<ListResult<Podcast>> =
            service.searchPodcast(query)

    fun searchRadio(query: String): Single<ListResult<Radio>> =
            service.searchRadio(query)

    fun searchTrack(query: String): Single<ListResult<Track>> =
            service.searchTrack(query)

    fun chartPlaylist(): Single<ListResult<Playlist>> =
            service.chartPlaylist()

    fun dummySearch(): Single<ListResult<Podcast>> =
            service.dummySearch()

    fun mixRadios(): Single<ListResult<Radio>> =
            service.mixRadios()

    fun chartTracks(): Single<ListResult<Track>> =
            service.chartTracks()
}
