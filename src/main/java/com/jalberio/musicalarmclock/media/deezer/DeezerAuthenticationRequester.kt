/*
 * Runs the Deezer login dialog from the current activity and turns its callback into an RxJava 1
 * Single of AuthResponse. authenticate logs out, then calls authorize with a fresh DeezerConnect
 * and a listener that shares one PublishSubject with the returned Single. Each callback emits one
 * response and completes. Only a finished login by a user with status 1 or 2 saves the session
 * through DeezerAuthenticationData.
 */
package com.jalberio.musicalarmclock.media.deezer

import android.app.Activity
import android.os.Bundle

import com.deezer.sdk.network.connect.DeezerConnect
import com.deezer.sdk.network.connect.event.DialogListener
import com.jalberio.musicalarmclock.di.PerActivity

import javax.inject.Inject

import rx.Single
import rx.subjects.PublishSubject

import timber.log.Timber

@PerActivity
class DeezerAuthenticationRequester @Inject constructor(
        private val activity: Activity,
        private val authenticationData: DeezerAuthenticationData) {

    fun authenticate(): Single<AuthResponse> {
        val deezerConnect = authenticationData.createDeezerConnect()
        val permissions = arrayOf("basic_access", "email", "offline_access")
        val (listener, single) = createDeezerListener(deezerConnect)
        deezerConnect.logout(activity)
        deezerConnect.authorize(activity, permissions, listener)
        return single
    }

    private fun createDeezerListener(deezerConnect: DeezerConnect): Pair<DialogListener, Single<AuthResponse>> {
        // toSingle emits the one onNext value only once onCompleted follows, which is why every
        // callback calls both.
        val subject = PublishSubject.create<AuthResponse>()
        return object : DialogListener {
            override fun onComplete(values: Bundle) {
                // user statuses 1 and 2 are the premium subscriptions
                if (deezerConnect.currentUser.status == 1 || deezerConnect.currentUser.status == 2) {
                    authenticationData.saveSession(deezerConnect)
                    subject.onNext(AuthResponse.COMPLETE)
                    subject.onCompleted()
                } else {
                    subject.onNext(AuthResponse.NOT_PREMIUM)
                    subject.onCompleted()
                }
            }

            // A dismissed dialog maps to CANCEL rather than ERROR.
            override fun onCancel() {
                subject.onNext(AuthResponse.CANCEL)
                subject.onCompleted()
            }

            override fun onException(e: Exception) {
                // The exception is logged and reported as ERROR, so the caller can show the failure.
                Timber.e(e)
                subject.onNext(AuthResponse.ERROR)
                subject.onCompleted()
            }
        } to subject.toSingle()
    }

    /**
     * These are the four outcomes the Single can carry. NOT_PREMIUM means the login finished but
     * the session was not saved.
     */
    enum class AuthResponse {
        COMPLETE, CANCEL, ERROR, NOT_PREMIUM
    }
}
