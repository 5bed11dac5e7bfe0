/*
 * Activity base that creates its controller lazily and forwards each lifecycle callback to it. The
 * controller runs after super when the activity starts or resumes, and before super when it
 * pauses, stops or is destroyed.
 */
package com.jalberio.musicalarmclock.screen.pattern.activity

import android.os.Bundle

import com.jalberio.musicalarmclock.screen.pattern.controller.LifecycleController

abstract class LegoControllerActivity<C : LifecycleController> : LegoActivity() {

    /**
     * The first read here is in onCreate, after LegoActivity has set the layout, so
     * createController can already find views.
     */
    val controller: LifecycleController by lazy { createController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onCreate()
    }

    override fun onStart() {
        super.onStart()
        controller.onStart()
    }

    override fun onResume() {
        super.onResume()
        controller.onResume()
    }

    override fun onPause() {
        controller.onPause()
        super.onPause()
    }

    override fun onStop() {
        controller.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        controller.onDestroy()
        super.onDestroy()
    }

    abstract fun createController(): C
}
