/*
 * Fragment base that inflates a subclass layout and forwards its lifecycle to a
 * LifecycleController. In onActivityCreated, injection runs first, and then the controller is
 * built and created. Start and resume reach the controller after the super call, while pause, stop
 * and destroy reach it before, so the controller always sees the fragment still active. The
 * controller is dropped with the view.
 */
package com.jalberio.musicalarmclock.screen.pattern

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalberio.musicalarmclock.screen.pattern.controller.LifecycleController

abstract class LegoFragment : Fragment() {

    protected var controller: LifecycleController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject()
        controller = createController()
        controller?.onCreate()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        controller!!.onStart()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        controller!!.onResume()
    }

    @CallSuper
    override fun onPause() {
        controller!!.onPause()
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        controller!!.onStop()
        super.onStop()
    }

    @CallSuper
    override fun onDestroyView() {
        controller!!.onDestroy()
        // Cleared so that a later onActivityCreated builds a fresh controller for the new view.
        controller = null
        super.onDestroyView()
    }

    protected abstract fun inject()

    protected abstract val layoutId: Int

    protected abstract fun createController(): LifecycleController

    protected val viewGroup: ViewGroup
        get() = view as ViewGroup
}
