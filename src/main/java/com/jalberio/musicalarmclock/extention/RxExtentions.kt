/*
 * Adds a subscription to a CompositeSubscription in chained style, so the group unsubscribes it.
 */
package com.jalberio.musicalarmclock.extention

import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Subscription.addTo(compositeSubscription:CompositeSubscription){
     compositeSubscription.add(this)
}
