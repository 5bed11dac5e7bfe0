/*
 * Drives the Deezer login screen. It maps binder clicks either to the login flow or to account
 * creation, and maps each authentication reply to a binder message or to finishing with the
 * result. Login shows a slow-loading message first, then subscribes to authenticate. That
 * subscription is kept so onDestroy can release it.
 */
package com.jalberio.musicalarmclock.screen.deezer.login

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester
import com.jalberio.musicalarmclock.screen.pattern.controller.Controller
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import rx.Subscription

class DeezerLoginController(
        private val analyticsManager: AnalyticsManager,
        viewBinder: DeezerLoginViewBinder,
        private val navigator: Navigator,
        private val authenticationRequester: DeezerAuthenticationRequester
) : Controller<DeezerLoginViewBinder>(viewBinder) {

    /**
     * Holds the login request so onDestroy can unsubscribe it.
     */
    private var loginSubscription: Subscription? = null

    override fun onCreate() {
        super.onCreate()
        viewBinder.clickObservable.subscribe {
            when (it) {
                DeezerLoginViewBinder.Action.LOGIN -> login()
                DeezerLoginViewBinder.Action.CREATE_ACCOUNT -> {
                    analyticsManager.logEvent(AnalyticsKeys.Event.DeezerEvent.CreateAccountClick)
                    navigator.startDeezerCreateAccount()
                }
            }
        }
    }

    private fun login() {
        analyticsManager.logEvent(AnalyticsKeys.Event.DeezerEvent.LoginClick)
        viewBinder.showSlowLoadingMessage()
        // The reply is logged before it is handled, so cancellations are recorded even though they
        // change nothing on screen.
        loginSubscription = authenticationRequester.authenticate().subscribe {
            analyticsManager.logDeezerAuthResult(it)
            when (it) {
                DeezerAuthenticationRequester.AuthResponse.ERROR -> viewBinder.showErrorMessage()
                DeezerAuthenticationRequester.AuthResponse.NOT_PREMIUM -> viewBinder.showNonPremiumMessage()
                DeezerAuthenticationRequester.AuthResponse.CANCEL -> {}
                // Only COMPLETE ends the screen, passing the response back through the binder.
                DeezerAuthenticationRequester.AuthResponse.COMPLETE -> viewBinder.finishWithResponse(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the screen, so a late reply can't act on a destroyed activity.
        loginSubscription?.unsubscribe()
    }
}
