/*
 * Hosts the Deezer login screen. It injects its dependencies through the activity component, then
 * builds a DeezerLoginController wired to a view binder over the layout's root view. Injection
 * runs before super.onCreate, so every lateinit field is set before any base-class work that may
 * read it.
 */
package com.jalberio.musicalarmclock.screen.deezer.login

import android.os.Bundle

import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.DaggerCreator
import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.ToastHelper
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester
import com.jalberio.musicalarmclock.screen.pattern.activity.LegoControllerActivity
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_deezer_login.*

class DeezerLoginActivity: LegoControllerActivity<DeezerLoginController>() {

    // Overrides the base class's property, so base-class analytics use this injected instance.
    @Inject
    override lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var deezerAuthenticationRequester: DeezerAuthenticationRequester
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var toastHelper: ToastHelper

    // Screen key the base activity uses for analytics.
    override val screenKey: AnalyticsKeys.ScreenKey.DeezerLogin = AnalyticsKeys.ScreenKey.DeezerLogin

    override val layoutId: Int = R.layout.activity_deezer_login

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerCreator.createActivityComponent(application as AlarmApplication, this).inject(this)
        super.onCreate(savedInstanceState)
    }

    // root comes from the synthetic import for activity_deezer_login, so it resolves only after
    // that layout is set as content.
    override fun createController(): DeezerLoginController {
        return DeezerLoginController(
                analyticsManager = analyticsManager,
                viewBinder = DeezerLoginViewBinder(toastHelper, root, this),
                navigator = navigator,
                authenticationRequester = deezerAuthenticationRequester
        )
    }
}
