/*
 * Broadcasts dismissed alarm ids to subscribers of observable(); the PublishRelay keeps no past
 * ids and never completes or errors.
 */
package com.jalberio.musicalarmclock.service.alarm.config

import com.jakewharton.rxrelay.PublishRelay
import rx.Observable

open class DismissSubject {

    private val dismissSubject = PublishRelay.create<Int>()

    open fun emitDismiss(id: Int) {
        dismissSubject.call(id)
    }

    open fun observable(): Observable<Int> = dismissSubject.asObservable()

}
