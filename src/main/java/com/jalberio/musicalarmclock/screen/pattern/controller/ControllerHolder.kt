/*
 * Passes each lifecycle call on to the child controllers in array order. On the way up (create,
 * start, resume) the holder updates its own state first and then the children. On the way down
 * (pause, stop, destroy) the children go first, and then the holder clears its own subscriptions.
 */
package com.jalberio.musicalarmclock.screen.pattern.controller

/**
 * A Simple implementation of [LifecycleController] that handles the controller lifecycle for all its
 * child controllers.
 */
abstract class ControllerHolder : LifecycleController() {

    /**
     * Read again on every lifecycle call, so the children must be the same instances each time for
     * their states to stay in step.
     */
    abstract val controllers: Array<LifecycleController>

    override fun onCreate() {
        super.onCreate()
        controllers.forEach { it.onCreate() }
    }

    override fun onStart() {
        super.onStart()
        controllers.forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()
        controllers.forEach { it.onResume() }
    }

    override fun onPause() {
        controllers.forEach { it.onPause() }
        super.onPause()
    }

    override fun onStop() {
        controllers.forEach { it.onStop() }
        super.onStop()
    }

    override fun onDestroy() {
        controllers.forEach { it.onDestroy() }
        super.onDestroy()
    }
}
