/*
 * Tracks the last lifecycle step and keeps three subscription groups, tied to create, start and
 * resume. onPause clears the resume group. onStop clears the resume and start groups. onDestroy
 * clears all three. CompositeSubscription.clear() unsubscribes its members but leaves the group
 * usable, so a controller can cycle through pause and resume many times. Subscriptions are placed
 * in a group either from the current state or from an explicit state at which they should be
 * dropped.
 */
package com.jalberio.musicalarmclock.screen.pattern.controller

import android.support.annotation.CallSuper

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class LifecycleController {

    enum class State {
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    private val createCompositeSubscription = CompositeSubscription()
    private val startCompositeSubscription = CompositeSubscription()
    private val resumeCompositeSubscription = CompositeSubscription()

    /**
     * Null until onCreate runs, so registering a subscription by current state before then throws.
     */
    private var lastState: State? = null

    @CallSuper
    open fun onCreate() {
        lastState = State.CREATED
    }

    @CallSuper
    open fun onStart() {
        lastState = State.STARTED
    }

    @CallSuper
    open fun onResume() {
        lastState = State.RESUMED
    }

    @CallSuper
    open fun onPause() {
        lastState = State.PAUSED
        resumeCompositeSubscription.clear()
    }

    @CallSuper
    open fun onStop() {
        lastState = State.STOPPED
        resumeCompositeSubscription.clear()
        startCompositeSubscription.clear()
    }

    @CallSuper
    open fun onDestroy() {
        lastState = State.DESTROYED
        resumeCompositeSubscription.clear()
        startCompositeSubscription.clear()
        createCompositeSubscription.clear()
    }

    /**
     * On the JVM the extension below compiles to the same signature
     * registerSubscription(Subscription), so this member is renamed to avoid the clash.
     */
    @JvmName("registerGivenSubscription") protected fun registerSubscription(subscription: Subscription) = subscription.registerSubscription()

    // Keeps the subscription until the lifecycle step that undoes the current state
    protected fun Subscription.registerSubscription() {
        // Example: a subscription registered while PAUSED goes into the start group and is dropped
        // at the next onStop. One registered while STOPPED is dropped only at onDestroy.
        when (lastState) {
            State.CREATED -> createCompositeSubscription.add(this)
            State.STARTED -> startCompositeSubscription.add(this)
            State.RESUMED -> resumeCompositeSubscription.add(this)
            State.PAUSED -> startCompositeSubscription.add(this)
            State.STOPPED -> createCompositeSubscription.add(this)
            else -> throw IllegalArgumentException("Invalid lifecycle state for subscription")
        }
    }

    /**
     * Only PAUSED, STOPPED and DESTROYED are accepted, because only those steps clear a group.
     */
    protected fun Subscription.registerSubscription(unsubscriptionState: State) {
        when (unsubscriptionState) {
            State.PAUSED -> resumeCompositeSubscription.add(this)
            State.STOPPED -> startCompositeSubscription.add(this)
            State.DESTROYED -> createCompositeSubscription.add(this)
            else -> throw IllegalArgumentException("Invalid lifecycle state for unsubscription")
        }
    }

}
