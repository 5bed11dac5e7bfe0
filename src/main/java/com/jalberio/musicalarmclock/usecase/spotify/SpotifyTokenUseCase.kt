/*
 * Manages the Spotify OAuth tokens held in SpotifyStateRecorder and exposes them as Rx streams.
 * requestRefreshToken trades the authorization code from the login response for an access token
 * and a refresh token, stores both with the code, then fetches the user. updateAuthToken later
 * uses the stored refresh token to get a new access token and overwrites only the access token.
 * The recorder is the shared state that links the two calls, so updateAuthToken only works after a
 * refresh token has been stored.
 */
package com.jalberio.musicalarmclock.usecase.spotify

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyStateRecorder
import com.jalberio.musicalarmclock.model.entities.spotify.auth.RequestRefreshToken
import com.jalberio.musicalarmclock.model.entities.spotify.auth.TokenResponse
import com.jalberio.musicalarmclock.model.entities.spotify.user.User
import com.jalberio.musicalarmclock.model.repository.SpotifyAuthRepository
import com.jalberio.musicalarmclock.model.repository.SpotifyRepository
import javax.inject.Inject
import rx.Observable
import rx.Single

class SpotifyTokenUseCase @Inject constructor(
        private val spotifyRepository: SpotifyRepository,
        private val spotifyAuthRepository: SpotifyAuthRepository,
        private val spotifyStateRecorder: SpotifyStateRecorder) {

    /**
     * Fails at once with a RuntimeException when no refresh token is stored. Otherwise the access
     * token is saved as a side effect of each emission, and first() keeps only the first response,
     * so the Single errors if the service completes without emitting.
     */
    fun updateAuthToken(): Single<TokenResponse> = spotifyStateRecorder.refreshToken?.let {
        spotifyAuthRepository.service.updateAuthToken(
                "refresh_token",
                it).doOnNext { saveAccessToken(it) }.first().toSingle()
    } ?: Single.error(RuntimeException("There is no token to update"))

    private fun saveAccessToken(response: TokenResponse) {
        spotifyStateRecorder.accessToken = response.accessToken
    }

    /**
     * The code is sent with the grant type "authorization_code" and the fixed redirect URI. Tokens
     * and code are written to the recorder before the getUser request is subscribed.
     */
    fun requestRefreshToken(responseWrapper: SpotifyAuthentication.AuthenticationResponseWrapper): Observable<User> =
            spotifyAuthRepository.service.getRefreshToken(
                    "authorization_code",
                    responseWrapper.authenticationResponse.code,
                    "musicalarmclock://callback")
                    .doOnNext { saveTokens(it) }
                    .doOnNext {
                        // The code is stored only after a successful token response; a failed
                        // exchange leaves the stored code unchanged.
                        spotifyStateRecorder.code = responseWrapper.authenticationResponse.code
                    }
                    .flatMap { spotifyRepository.service.getUser() }

    /**
     * Overwrites both stored tokens together with the values from this response.
     */
    private fun saveTokens(requestRefreshToken: RequestRefreshToken) {
        spotifyStateRecorder.apply {
            accessToken = requestRefreshToken.accessToken
            refreshToken = requestRefreshToken.refreshToken
        }
    }
}
