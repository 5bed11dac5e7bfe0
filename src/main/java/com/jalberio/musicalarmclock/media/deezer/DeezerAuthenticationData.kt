/*
 * Builds DeezerConnect objects for the app id and saves or restores their login session through
 * the SDK's SessionStore using the injected context.
 */
package com.jalberio.musicalarmclock.media.deezer

import android.content.Context

import com.deezer.sdk.network.connect.DeezerConnect
import com.deezer.sdk.network.connect.SessionStore

import javax.inject.Inject

class DeezerAuthenticationData @Inject constructor(private val context: Context) {

    fun createDeezerConnect(): DeezerConnect {
        return DeezerConnect(context, DeezerConstant.DEEZER_APP_ID)
    }

    fun saveSession(deezerConnect: DeezerConnect) {
        val sessionStore = SessionStore()
        sessionStore.save(deezerConnect, context)
    }

    fun restoreSession(): Pair<Boolean, DeezerConnect> {
        val deezerConnect = createDeezerConnect()
        val sessionStore = SessionStore()
        // The Boolean is whatever SessionStore.restore returns, and the DeezerConnect is returned
        // either way.
        return sessionStore.restore(deezerConnect, context) to deezerConnect
    }
}
