package com.jalberio.musicalarmclock.rx

import rx.Observable
import rx.Single

/**
 * A bit more Rx stuff which requires tools (Schedulers) to work.
 */

fun <T> Observable<T>.applySchedulerIO(rxSchedulers: RxSchedulers): Observable<T> =
        compose(rxSchedulers.applyIOSchedulers())

fun <T> Observable<T>.applySchedulerComputation(rxSchedulers: RxSchedulers): Observable<T> =
        compose(rxSchedulers.applyComputationSchedulers())

/**
 * Single needs its own transformer, applyIOSchedulersSingle, not the Observable one.
 */
fun <T> Single<T>.applySchedulerIO(rxSchedulers: RxSchedulers): Single<T> =
        compose(rxSchedulers.applyIOSchedulersSingle())

fun <T> Single<T>.applySchedulerComputation(rxSchedulers: RxSchedulers): Single<T> =
        compose(rxSchedulers.applyIOSchedulersSingle())
