/*
 * Contract a presenter's view fulfils; its activity is what the presenter passes to analytics on
 * attach.
 */
package com.jalberio.musicalarmclock.screen.mvp_base

import android.app.Activity
import android.app.Application
import android.content.Context

interface MvpView {

    val application: Application

    val context: Context

    val activity: Activity
}
