package com.jalberio.musicalarmclock.screen.pattern.controller

import com.jalberio.musicalarmclock.screen.pattern.ViewBinder

/**
 *
 * Base Controller that requires a [ViewBinder] to work properly
 */
abstract class Controller<out VB:ViewBinder>(val viewBinder: VB):LifecycleController(){
    /**
     * Base teardown runs first, then the view binder is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinder.onDestroy()
    }
}
