/*
 * Base for classes bound to a root view group that collect Rx subscriptions and release them
 * together in onDestroy.
 */
package com.jalberio.musicalarmclock.screen.pattern

import android.support.annotation.CallSuper
import android.view.ViewGroup

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class ViewBinder(val root: ViewGroup) {

    private val compositeSubscription by lazy { CompositeSubscription() }

    protected fun addSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    protected fun unsubscribe() {
        // clear unsubscribes every held subscription but keeps the composite usable, so later
        // additions still work.
        compositeSubscription.clear()
    }

    @CallSuper
    open fun onDestroy() {
        unsubscribe()
    }

    protected fun Subscription.registerSubscription() {
        compositeSubscription.add(this)
    }
}
