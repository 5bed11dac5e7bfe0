/*
 * Base activity that inflates a subclass layout, sets up a toolbar when the layout has one, and
 * logs the screen to analytics on create. It handles the toolbar home button by navigating up. It
 * also records onDestroy itself, so isDestroyedCompat has an answer below API 17, where
 * isDestroyed is not available.
 */
package com.jalberio.musicalarmclock.screen.pattern.activity

import android.os.Build
import android.os.Bundle
import android.support.v4.app.NavUtils
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jalberio.musicalarmclock.R

abstract class LegoActivity : AppCompatActivity() {

    private var isDestroyCalled = false

    /**
     * This is true after onDestroy, on API 17 and up when the platform reports the activity
     * destroyed, or while it is finishing. Because && binds tighter than ||, the version check
     * guards only isDestroyed.
     */
    fun isDestroyedCompat() = isDestroyCalled || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed || isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDestroyCalled = false
        setContentView(layoutId)
        // Layouts without a toolbar view skip setup, so the support action bar is never touched
        // for them.
        if (findViewById(R.id.toolbar) != null) {
            setupToolbar()
        }
        analyticsManager.logScreen(this, screenKey)
    }

    protected open val hasUpNavigation = false

    protected fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar?)
        if (hasUpNavigation) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onDestroy() {
        isDestroyCalled = true
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            try {
                NavUtils.navigateUpFromSameTask(this)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    abstract val layoutId: Int

    protected abstract val screenKey: AnalyticsKeys.ScreenKey

    protected abstract val analyticsManager: AnalyticsManager
}
