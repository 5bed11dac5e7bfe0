package com.jalberio.musicalarmclock.model.repository

import com.jalberio.musicalarmclock.model.repository.base.SpotifyAuthRepositoryDelegate
import com.jalberio.musicalarmclock.model.rest.SpotifyAuthService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Spotify accounts service, which exchanges codes and refresh tokens for access tokens.
 */
@Singleton
open class SpotifyAuthRepository @Inject constructor(spotifyAuthRepositoryDelegate: SpotifyAuthRepositoryDelegate) {

    open val service: SpotifyAuthService = spotifyAuthRepositoryDelegate.createBaseBuilder()
            .build()
            .create(SpotifyAuthService::class.java)
}
