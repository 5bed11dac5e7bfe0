/*
 * Turns raw Spotify login responses into one of four AuthResponse outcomes for the presenter. The
 * init block wires the authentication stream so each response is handled on the IO scheduler. A
 * response carrying a code is exchanged for a refresh token, and the account's product type picks
 * SUCCESS or NO_PREMIUM. Outcomes are delivered on the main scheduler through a PublishSubject,
 * which observable() exposes and release() detaches.
 */
package com.jalberio.musicalarmclock.screen.spotify

import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication
import com.jalberio.musicalarmclock.model.entities.spotify.user.ProductType
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyTokenUseCase

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

import timber.log.Timber

@PerActivity
open class SpotifyAuthenticationDelegate @Inject constructor(private val spotifyTokenUseCase: SpotifyTokenUseCase,
                                                        private val spotifyAuthentication: SpotifyAuthentication,
                                                        schedulers: RxSchedulers) {

    private val responseSubject: PublishSubject<AuthResponse> = PublishSubject.create()
    private var subscription: Subscription? = null

    init {
        // Subscribing the subject directly means an error or completion from this chain also
        // terminates the subject for every observer.
        subscription = spotifyAuthentication.asObservable()
                .observeOn(schedulers.ioScheduler())
                .flatMap(this::handleAuthResult)
                .observeOn(schedulers.mainScheduler())
                .subscribe(responseSubject)
    }

    open fun observable(): Observable<AuthResponse> {
        return responseSubject.asObservable()
    }

    open fun authenticate() {
        spotifyAuthentication.startAuthentication()
    }

    private fun handleAuthResult(responseWrapper: SpotifyAuthentication.AuthenticationResponseWrapper): Observable<AuthResponse> {
        return when {
            // A non-null code wins over the response type, so it is checked first.
            responseWrapper.authenticationResponse.code != null -> requestRefreshToken(responseWrapper)
            responseWrapper.responseType == SpotifyAuthentication.ResponseType.CANCEL -> Observable.just(AuthResponse.CANCELLED)
            responseWrapper.responseType == SpotifyAuthentication.ResponseType.ERROR -> Observable.just(AuthResponse.ERROR)
            else -> throw IllegalStateException("Impossible AuthState: $responseWrapper")
        }
    }

    private fun requestRefreshToken(responseWrapper: SpotifyAuthentication.AuthenticationResponseWrapper): Observable<AuthResponse> {
        return spotifyTokenUseCase.requestRefreshToken(responseWrapper)
                .map {
                    // Only a Premium product counts as success; every other product type becomes
                    // NO_PREMIUM.
                    when(it.productType) {
                        is ProductType.Premium -> AuthResponse.SUCCESS
                        else -> AuthResponse.NO_PREMIUM
                    }
                }
                .onErrorResumeNext { throwable ->
                    Timber.w(throwable, throwable.message)
                    Observable.just(AuthResponse.ERROR)
                }
    }

    fun release() {
        // Safe-call because the subscription is held as nullable, although init always assigns it.
        subscription?.unsubscribe()
    }

    enum class AuthResponse {
        SUCCESS,
        ERROR,
        CANCELLED,
        NO_PREMIUM
    }
}
