/*
 * Base presenter that holds its view once attached and logs a screen view to analytics on every
 * attach, using the screen key each subclass supplies.
 */
package com.jalberio.musicalarmclock.screen.mvp_base

import android.content.Intent
import android.support.annotation.CallSuper

import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager

abstract class MvpPresenter<V : MvpView>(private val analyticsManager: AnalyticsManager) {

    /**
     * Set only through attachView; reading it before the first attach throws, because it is
     * lateinit.
     */
    lateinit var view: V
        private set

    @CallSuper
    open fun attachView(view: V) {
        this.view = view
        analyticsManager.logScreen(view.activity, getScreenKey())
    }

    protected abstract fun getScreenKey(): AnalyticsKeys.ScreenKey

    @CallSuper
    open fun detachView(retainInstance: Boolean) {
    }

    open fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?) {

    }

    fun onResume() {

    }

    fun onStart() {

    }

    fun onStop() {

    }

    fun onPause() {

    }
}
