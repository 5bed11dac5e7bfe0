/*
 * Shared singleton channel through which search screens send new queries and refresh requests to
 * listening DeezerListController instances. Publish subjects deliver only events emitted after a
 * subscriber joins.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.subjects.PublishSubject

@Singleton
class DeezerListEventBus @Inject constructor() {
    private val refreshSubject = PublishSubject.create<Unit>()
    private val newSearchSubject = PublishSubject.create<String>()

    /**
     * Exposed through asObservable so subscribers cannot push events into the subjects.
     */
    val refreshObservable: Observable<Unit> = refreshSubject.asObservable()
    val newSearchObservable: Observable<String> = newSearchSubject.asObservable()

    fun publishSearch(query: String) {
        newSearchSubject.onNext(query)
    }

    fun publishRefresh() {
        refreshSubject.onNext(Unit)
    }

}
