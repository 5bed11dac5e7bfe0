/*
 * Assembles a Spotify AuthenticationRequest in steps: startBuilding first, then optionally
 * setScope, then build.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper

import com.spotify.sdk.android.authentication.AuthenticationRequest
import com.spotify.sdk.android.authentication.AuthenticationResponse
import javax.inject.Inject

open class SpotifyAuthenticationRequestBuilder @Inject constructor() {
    /**
     * Stays unset until startBuilding runs, so calling setScope or build first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var builder: AuthenticationRequest.Builder

    /**
     * Each call replaces any earlier builder, so one instance can start a fresh request.
     */
    open fun startBuilding(clientId: String, responseType: AuthenticationResponse.Type, redirectUri: String): SpotifyAuthenticationRequestBuilder {
        builder = AuthenticationRequest.Builder(clientId, responseType, redirectUri)
        return this
    }

    open fun setScope(scopes: Array<String>): SpotifyAuthenticationRequestBuilder {
        builder = builder.setScopes(scopes)
        return this
    }

    open fun build() = builder.build()
}
