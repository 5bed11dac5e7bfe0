/*
 * Wraps the Spotify SDK's static authentication calls in an open, injectable class. Login opens
 * from the injected activity, and the result comes back through getResponse.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper

import android.app.Activity
import android.content.Intent
import com.spotify.sdk.android.authentication.AuthenticationClient
import com.spotify.sdk.android.authentication.AuthenticationRequest
import javax.inject.Inject

open class AuthenticationClientWrapper @Inject constructor(private val activity: Activity) {

    open fun openActivity(request: AuthenticationRequest) {
        AuthenticationClient.openLoginActivity(activity, REQUEST_CODE, request)
    }

    open fun getResponse(resultCode: Int, intent: Intent?) = AuthenticationClient.getResponse(resultCode, intent)

    companion object {
        // The login activity is opened with this code, so the activity's result handler should
        // match it before passing the result to getResponse.
        var REQUEST_CODE = 1337
            private set
    }
}
