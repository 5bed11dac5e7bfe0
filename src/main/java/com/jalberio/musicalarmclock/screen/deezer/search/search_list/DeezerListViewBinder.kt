/*
 * Sets up the list screen's RecyclerView with an adapter chosen by song type, and exposes
 * refresh-button clicks and the adapter's item clicks as Observables for a controller to subscribe
 * to. The four show/update methods switch among the list, loading spinner, error message and retry
 * message, leaving exactly one of them visible. setResult ends the screen by handing a chosen name
 * and URI back to whoever started the activity.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.media.deezer.DeezerUri
import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter.DeezerListAdapter
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter.DeezerPlaylistAdapter
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter.DeezerPodcastAdapter
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter.DeezerRadioAdapter
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.adapter.DeezerTrackAdapter
import com.jalberio.musicalarmclock.screen.pattern.ViewBinder
import com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview.DividerItemDecoration
import com.jakewharton.rxbinding.view.clicks

import rx.Observable

class DeezerListViewBinder<T : DeezerObject>(root: ViewGroup, songType: DeezerSongType, private val activity: Activity) : ViewBinder(root) {
    private val linearLayoutManager: LinearLayoutManager
    private val deezerAdapter: DeezerListAdapter<T, *>
    private val context: Context = root.context

    /**
     * Emits Unit once per tap on the refresh button; the button is looked up once, at construction
     * time.
     */
    val refresh: Observable<Unit> = root.findViewById<Button>(R.id.refresh)
            .clicks()

    /**
     * Assigned in init from the adapter's itemClickListener, so it only exists once the adapter
     * has been created.
     */
    val itemClick: Observable<Int>

    init {
        // Each cast is unchecked, so nothing checks here that T matches songType; a mismatch
        // surfaces later, when items are bound. The fragment passes DeezerObject as T.
        deezerAdapter = when (songType) {
            is DeezerSongType.playlist -> DeezerPlaylistAdapter(context) as DeezerListAdapter<T, *>
            is DeezerSongType.podcast -> DeezerPodcastAdapter(context) as DeezerListAdapter<T, *>
            is DeezerSongType.radio -> DeezerRadioAdapter(context) as DeezerListAdapter<T, *>
            is DeezerSongType.track -> DeezerTrackAdapter(context) as DeezerListAdapter<T, *>
        }

        val divider = DividerItemDecoration(context, R.drawable.divider_list_white_space_left, true, true)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The decoration and the vertical, non-reversed layout manager are attached before the
        // adapter, so the first layout uses them.
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = deezerAdapter

        itemClick = deezerAdapter.itemClickListener
    }

    /**
     * Hands the new items to the adapter through notifyChanged, then shows the list and hides the
     * spinner and both messages.
     */
    fun updateList(newList: List<T>) {
        deezerAdapter.notifyChanged(newList)

        root.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        root.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.error_message).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.retry_message).visibility = View.GONE
    }

    fun showLoading() {
        root.findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        root.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.error_message).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.retry_message).visibility = View.GONE
    }

    fun showError() {
        root.findViewById<LinearLayout>(R.id.error_message).visibility = View.VISIBLE
        root.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        root.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.retry_message).visibility = View.GONE

    }

    /**
     * An empty result shows retry_message rather than error_message, so the user sees a retry
     * prompt instead of the error view.
     */
    fun showEmptyList() {
        root.findViewById<LinearLayout>(R.id.retry_message).visibility = View.VISIBLE
        root.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        root.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.error_message).visibility = View.GONE
    }

    /**
     * Adds "name" and the URI's string form as "code" to the activity's own launching intent, so
     * any extras it already held are returned too. It then returns RESULT_OK and finishes the
     * activity.
     */
    fun setResult(name: String, uri: DeezerUri) {
        val intent = activity.intent
        intent.putExtra("name" , name)
        intent.putExtra("code", uri.toUri().toString())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
