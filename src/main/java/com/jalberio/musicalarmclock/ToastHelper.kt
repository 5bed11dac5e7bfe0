/*
 * Shows long toasts through the application context, so callers need no activity and can have this
 * class injected.
 */
package com.jalberio.musicalarmclock

import android.app.Application
import android.widget.Toast

import javax.inject.Inject

open class ToastHelper @Inject constructor(private val application: Application) {
    open fun showToast(text: String) {
        Toast.makeText(application, text, Toast.LENGTH_LONG).show()
    }
}
