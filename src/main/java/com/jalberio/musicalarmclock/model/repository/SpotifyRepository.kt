/*
 * Holds a Retrofit client for the Spotify Web API, made through the Spotify repository delegate.
 */
package com.jalberio.musicalarmclock.model.repository

import com.jalberio.musicalarmclock.model.repository.base.SpotifyRepositoryDelegate
import com.jalberio.musicalarmclock.model.rest.SpotifyService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Spotify Web API, called with the current access token.
 */
@Singleton
open class SpotifyRepository @Inject constructor(spotifyRepositoryDelegate: SpotifyRepositoryDelegate) {

    /**
     * Created once in the constructor; every caller of service shares this instance.
     */
    open val service: SpotifyService = spotifyRepositoryDelegate.createBaseBuilder()
            .build()
            .create(SpotifyService::class.java)
}
