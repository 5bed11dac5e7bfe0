/*
 * Runs the Spotify login as a stream. startAuthentication builds a request for an authorization
 * code with the app's client ID, redirect URI and scopes, and opens the login activity.
 * handleResult later receives that activity's result, tags it SUCCESS, CANCEL or ERROR, and pushes
 * the wrapper into the subject that asObservable exposes. The two calls share only that subject,
 * and they are linked by the activity result routed back to handleResult.
 */
package com.jalberio.musicalarmclock.media.spotify.auth

import android.content.Intent
import com.jalberio.musicalarmclock.media.spotify.SpotifyConstants
import com.jalberio.musicalarmclock.media.spotify.wrapper.AuthenticationClientWrapper
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyAuthenticationRequestBuilder
import com.spotify.sdk.android.authentication.AuthenticationResponse
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Opens the Spotify login asking for an authorization code, and emits each login result that comes
 * back through the activity result.
 */
open class SpotifyAuthentication(private val authenticationClient: AuthenticationClientWrapper,
                                 private val authenticationRequestBuilder: SpotifyAuthenticationRequestBuilder) {

    /**
     * A PublishSubject passes a result only to observers subscribed when it arrives, so a result
     * handled before anyone subscribes is dropped.
     */
    private val responseSubject: PublishSubject<AuthenticationResponseWrapper> = PublishSubject.create()

    open fun asObservable(): Observable<AuthenticationResponseWrapper> = responseSubject.asObservable()

    open fun startAuthentication() {
        val request = authenticationRequestBuilder
                .startBuilding(SpotifyConstants.CLIENT_ID, AuthenticationResponse.Type.CODE, SpotifyConstants.REDIRECT_URI)
                .setScope(SCOPES)
                .build()
        authenticationClient.openActivity(request)
    }

    /**
     * Results for other request codes are ignored.
     */
    open fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != AuthenticationClientWrapper.REQUEST_CODE) {
            return
        }
        val response = authenticationClient.getResponse(resultCode, intent)
        // Only a CODE response counts as success, matching the type requested; CANCEL is kept
        // apart, and every other type becomes ERROR.
        val responseType = when (response.type) {
            AuthenticationResponse.Type.CODE -> ResponseType.SUCCESS
            AuthenticationResponse.Type.CANCEL -> ResponseType.CANCEL
            else -> ResponseType.ERROR
        }
        responseSubject.onNext(AuthenticationResponseWrapper(response, responseType))
    }

    data class AuthenticationResponseWrapper(val authenticationResponse: AuthenticationResponse,
                                             val responseType: ResponseType)

    enum class ResponseType {
        SUCCESS,
        ERROR,
        CANCEL
    }

    companion object {
        // The user's product, their playlists, and playback
        private val SCOPES = arrayOf("user-read-private", "playlist-read-private", "playlist-read-collaborative", "streaming")
    }
}
