/*
 * Drives a Deezer list for one song type. It loads a default list on creation, reloads on new
 * queries or refreshes, and turns a tapped row into a DeezerUri and title that are logged and
 * passed to the view binder. Every search and default-list request goes through requestData, which
 * keeps one request live and records lastQuery, listResult and isOnErrorState. Playlist, podcast
 * and track picks need a restored session; otherwise the position is saved and login is started,
 * and handleActivityResult completes the pick after an OK result for the same type.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list

import android.app.Activity
import android.content.Intent

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.media.deezer.DeezerUri
import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject
import com.jalberio.musicalarmclock.model.entities.deezer.ListResult
import com.jalberio.musicalarmclock.model.entities.deezer.playlist.Playlist
import com.jalberio.musicalarmclock.model.entities.deezer.podcast.Podcast
import com.jalberio.musicalarmclock.model.entities.deezer.radio.Radio
import com.jalberio.musicalarmclock.model.entities.deezer.track.Track
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.rx.applySchedulerIO
import com.jalberio.musicalarmclock.screen.deezer.login.KEY_LIST_TYPE_REQUESTING
import com.jalberio.musicalarmclock.screen.pattern.controller.Controller
import com.jalberio.musicalarmclock.usecase.DeezerUseCase
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager

import java.io.Serializable

import rx.Observable
import rx.Single
import rx.Subscription

/**
 * Request code given to the login screen and matched in handleActivityResult to recognise its
 * result.
 */
private const val REQUEST_CODE_LOGIN = 7324

class DeezerListController<T : DeezerObject> (private val analyticsManager: AnalyticsManager,
                                              private val deezerUseCase: DeezerUseCase,
                                              private val scheduler: RxSchedulers,
                                              viewBinder: DeezerListViewBinder<T>,
                                              private val deezerSongType: DeezerSongType,
                                              listClass: Class<out T>,
                                              private val deezerListEventBus: DeezerListEventBus,
                                              private val authenticationData: DeezerAuthenticationData,
                                              private val navigator: Navigator) : Controller<DeezerListViewBinder<T>>(viewBinder) {

    /**
     * Latest successful response; item clicks index into its data, so it is set only after a
     * request has succeeded.
     */
    private var listResult: ListResult<T>? = null
    /**
     * Query of the latest request; empty means the default list, which the refresh handler uses to
     * decide what to reload.
     */
    private var lastQuery: String = ""
    /**
     * Live request, unsubscribed before a new one starts and in onDestroy so an older response
     * cannot overwrite a newer one.
     */
    private var currentRequestSubscription: Subscription? = null
    /**
     * Position tapped while not logged in, read back in handleActivityResult once login returns.
     */
    private var lastSelectedPosition: Int? = null
    /**
     * True after the latest request failed, so refreshes arriving from the bus reload only a list
     * that shows an error.
     */
    private var isOnErrorState = false
    override fun onCreate() {
        super.onCreate()

        // An empty query from the bus falls back to the default list instead of searching for an
        // empty string.
        registerSubscription(deezerListEventBus.newSearchObservable.subscribe {
            if (it.isEmpty()) requestTopChart()
            else search(it)
        })

        // This view's own refresh reloads unconditionally and is rebroadcast on the shared bus;
        // refreshes coming from the bus reload only while in error state.
        registerSubscription(Observable.merge(
                viewBinder.refresh.doOnNext { deezerListEventBus.publishRefresh() },
                deezerListEventBus.refreshObservable.filter { isOnErrorState })
                .subscribe {
                    // An empty last query means the default list was requested.
                    if (lastQuery.isEmpty()) requestTopChart()
                    else search(lastQuery)
                })

        registerSubscription(viewBinder.itemClick.subscribe {
            handleItemClick(it)
        })

        // Initial load when the controller is created.
        requestTopChart()

    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun handleItemClick(position: Int) {
        // Radio picks go straight through; the other three types need a session first.
        when (deezerSongType) {
            //require authentication
            is DeezerSongType.playlist, is DeezerSongType.podcast, is DeezerSongType.track -> {
                //already authenticated
                if (authenticationData.restoreSession().first) {
                    // extractData returns (uri, title), so the pair is swapped to match
                    // sendChoosenSong(name, uri).
                    val dataExtracted = extractData(listResult!!, position)
                    this@DeezerListController.sendChoosenSong(dataExtracted.second, dataExtracted.first)
                }
                //NOT authenticated. Require Authentication
                else run {
                    // Kept so the pick can be completed after login without the user tapping
                    // again.
                    lastSelectedPosition = position
                    navigator.startDeezerLogin(REQUEST_CODE_LOGIN, deezerSongType)
                }

            }
            else -> {
                val dataExtracted = extractData(listResult!!, position)
                sendChoosenSong(dataExtracted.second, dataExtracted.first)
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this controller's login request is handled; a cancelled login
        // sends nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            //check if it's the same type
            if (data?.getListTypeRequested() == deezerSongType) {
                // Rebuilds the choice from the stored position against the current listResult.
                val dataExtracted = extractData(listResult!!, lastSelectedPosition!!)
                sendChoosenSong(dataExtracted.second, dataExtracted.first)
            }
        }
    }

    /**
     * Logs the pick to analytics, then hands name and uri to the view binder as the screen's
     * result.
     */
    private fun sendChoosenSong(songName: String, uri: DeezerUri) {
        analyticsManager.logDeezerSelectedSong(deezerSongType, uri, songName)
        viewBinder.setResult(songName, uri)
    }

    /**
     * Casts the row to the entity class for deezerSongType and pairs a DeezerUri of its id with
     * its title, e.g. a track row with id 5 and title "A" gives DeezerUri(track, 5) to "A".
     */
    private fun extractData(result: ListResult<T>, position: Int): Pair<DeezerUri, String> {
        val (id, text) = when (deezerSongType) {
            is DeezerSongType.playlist -> (result.data!![position] as Playlist).let { it.id to it.title }
            is DeezerSongType.podcast -> (result.data!![position] as Podcast).let { it.id to it.title }
            is DeezerSongType.radio -> (result.data!![position] as Radio).let { it.id to it.title }
            is DeezerSongType.track -> (result.data!![position] as Track).let { it.id to it.title }
        }
        return DeezerUri(deezerSongType, id) to text
    }


    /**
     * Song type the login screen was opened for, stored under KEY_LIST_TYPE_REQUESTING.
     */
    private fun Intent.getListTypeRequested(): Serializable? = getSerializableExtra(KEY_LIST_TYPE_REQUESTING)

    /**
     * Chooses the search call for this type; the query becomes lastQuery so a refresh repeats it.
     */
    private fun search(query: String) {
        val result = when (deezerSongType) {
            is DeezerSongType.playlist -> deezerUseCase.searchPlaylist(query)
            is DeezerSongType.podcast -> deezerUseCase.searchPodcast(query)
            is DeezerSongType.radio -> deezerUseCase.searchRadio(query)
            is DeezerSongType.track -> deezerUseCase.searchTrack(query)
        }
        requestData(result as Single<ListResult<T>>, query)
    }

    /**
     * Default list per type, stored with an empty query so refreshes and empty searches come back
     * here.
     */
    private fun requestTopChart() {
        val result = when (deezerSongType) {
            is DeezerSongType.playlist -> deezerUseCase.chartPlaylist()
            is DeezerSongType.podcast -> deezerUseCase.dummySearch()
            is DeezerSongType.radio -> deezerUseCase.mixRadios()
            is DeezerSongType.track -> deezerUseCase.chartTracks()
        }
        requestData(result as Single<ListResult<T>>, "")
    }

    private fun requestData(retrofitCall: Single<ListResult<T>>, query: String) {
        lastQuery = query
        currentRequestSubscription?.unsubscribe()
        currentRequestSubscription = retrofitCall
                .applySchedulerIO(scheduler)
                .doOnSubscribe {
                    // Error state is cleared when the request is subscribed, before the loading
                    // view appears.
                    isOnErrorState = false
                    viewBinder.showLoading()
                }
                .subscribe({ listResult ->
                    this.listResult = listResult
                    // Null and empty data both show the empty state, though listResult is still
                    // replaced.
                    if (listResult.data == null || listResult.data.isEmpty()) viewBinder.showEmptyList()
                    else viewBinder.updateList(listResult.data)
                }, {
                    // A failure keeps the previous listResult and marks the error so a bus refresh
                    // can retry.
                    viewBinder.showError()
                    isOnErrorState = true
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request subscription is held apart from registerSubscription, so it is cancelled
        // here.
        currentRequestSubscription?.unsubscribe()
    }

}
