/*
 * Backs the Deezer login screen's views. Clicks on the create-account and login buttons are merged
 * into one stream of Action values for the caller to subscribe to. The show methods toast
 * localized messages. finishWithResponse ends the activity with an OK result that carries the auth
 * response.
 */
package com.jalberio.musicalarmclock.screen.deezer.login

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.ToastHelper
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester
import com.jalberio.musicalarmclock.screen.pattern.ViewBinder
import com.jakewharton.rxbinding.view.RxView
import rx.Observable

class DeezerLoginViewBinder(private val toastHelper: ToastHelper,
                            root: ViewGroup,
                            private val activity: Activity) : ViewBinder(root) {

    /**
     * Returns the activity's own launching intent as the result, so any extras it arrived with go
     * back too, with the response added under AUTH_KEY.
     */
    fun finishWithResponse(authResponse: DeezerAuthenticationRequester.AuthResponse) {
        val resultIntent = activity.intent
        resultIntent.putExtra(AUTH_KEY, authResponse)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    fun showErrorMessage() {
        val string = activity.getString(R.string.deezer_login_message_error)
        toastHelper.showToast(string)
    }

    fun showNonPremiumMessage() {
        val string = activity.getString(R.string.deezer_login_message_non_premium)
        toastHelper.showToast(string)
    }

    fun showSlowLoadingMessage() {
        val string = activity.getString(R.string.deezer_login_message_take_a_while)
        toastHelper.showToast(string)
    }

    enum class Action {
        CREATE_ACCOUNT,
        LOGIN
    }

    /**
     * Built during construction, so both button ids must exist in root. If findViewById returns
     * null, the cast to TextView throws while the binder is being created.
     */
    val clickObservable: Observable<Action> =
            Observable.merge(
                    RxView.clicks(root.findViewById(R.id.createAccountBtn) as TextView).map { Action.CREATE_ACCOUNT },
                    RxView.clicks(root.findViewById(R.id.loginBtn) as TextView).map { Action.LOGIN })

}
