/*
 * Declares a Retrofit API whose endpoints are paths relative to the base URL. It has parameterless
 * chart and radio-list lookups, free-text searches for tracks, playlists, radios and podcasts, and
 * one fixed podcast search. Every call returns an rx Single that emits one ListResult of the
 * entity type it asks for.
 */
package com.jalberio.musicalarmclock.model.rest

import com.jalberio.musicalarmclock.model.entities.deezer.ListResult
import com.jalberio.musicalarmclock.model.entities.deezer.playlist.Playlist
import com.jalberio.musicalarmclock.model.entities.deezer.podcast.Podcast
import com.jalberio.musicalarmclock.model.entities.deezer.radio.Radio
import com.jalberio.musicalarmclock.model.entities.deezer.track.Track
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

interface DeezerService {

    @GET("chart/0/tracks")
    fun chartTracks(): Single<ListResult<Track>>

    @GET("chart/0/playlists")
    fun chartPlaylist(): Single<ListResult<Playlist>>

    @GET("radio/lists")
    fun mixRadios(): Single<ListResult<Radio>>

    /**
     * The query argument is sent as the q parameter, which Retrofit URL-encodes.
     */
    @GET("search/track")
    fun searchTrack(@Query("q") query: String): Single<ListResult<Track>>

    @GET("search/playlist")
    fun searchPlaylist(@Query("q") query: String): Single<ListResult<Playlist>>

    @GET("search/radio")
    fun searchRadio(@Query("q") query: String): Single<ListResult<Radio>>

    @GET("search/podcast")
    fun searchPodcast(@Query("q") query: String): Single<ListResult<Podcast>>

    /**
     * Takes no argument because q=a is fixed in the path, so every call runs the same podcast
     * search.
     */
    @GET("search/podcast?q=a")
    fun dummySearch(): Single<ListResult<Podcast>>
}
