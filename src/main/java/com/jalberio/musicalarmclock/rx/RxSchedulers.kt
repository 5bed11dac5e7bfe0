/*
 * Moves Rx work onto background schedulers and delivers the results on the Android main thread.
 * The extension functions let a chain apply this inline, either by composing a transformer from
 * RxSchedulers or by setting the schedulers directly. The transformers read the overridable
 * scheduler methods each time they are applied.
 */
package com.jalberio.musicalarmclock.rx

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A bit more Rx stuff which requires tools (Schedulers) to work.
 */

fun <T> Observable<T>.applySchedulerIO(rxSchedulers: RxSchedulers): Observable<T> =
        compose(rxSchedulers.applyIOSchedulers())

fun <T> Observable<T>.applySchedulerComputation(rxSchedulers: RxSchedulers): Observable<T> =
        compose(rxSchedulers.applyComputationSchedulers())

fun <T> Single<T>.applySchedulerIO(rxSchedulers: RxSchedulers): Single<T> =
        compose(rxSchedulers.applyIOSchedulersSingle())

/**
 * Calls subscribeOn and observeOn directly, since RxSchedulers has no Single transformer for
 * computation; the effect matches the other extensions.
 */
fun <T> Single<T>.applySchedulerComputation(rxSchedulers: RxSchedulers): Single<T> =
        subscribeOn(rxSchedulers.computationScheduler()).observeOn(rxSchedulers.mainScheduler())

/**
 * The schedulers the app works on: I/O and computation in the background, results on the main
 * thread.
 */
open class RxSchedulers {

    // Open so a subclass can swap schedulers; the transformers below call these methods when
    // applied, so overrides reach every chain.
    open fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    open fun ioScheduler(): Scheduler = Schedulers.io()

    open fun computationScheduler(): Scheduler = Schedulers.computation()

    // subscribeOn runs the subscription on the I/O pool, and observeOn hands each emission to the
    // main thread for view updates.
    fun <T> applyIOSchedulers(): Observable.Transformer<T, T> =
            Observable.Transformer { it.subscribeOn(ioScheduler()).observeOn(mainScheduler()) }

    fun <T> applyComputationSchedulers(): Observable.Transformer<T, T> =
            Observable.Transformer { it.subscribeOn(computationScheduler()).observeOn(mainScheduler()) }

    fun <T> applyIOSchedulersSingle(): Single.Transformer<T, T> =
            Single.Transformer { it.subscribeOn(ioScheduler()).observeOn(mainScheduler()) }
}
