/*
 * The view side of SongChooserPresenter. It builds the playlist list and then starts the
 * presenter. It exposes cancel clicks, confirm clicks and the adapter's check changes as
 * Observables. The presenter drives the screen back through updateList, the message methods,
 * enableConfirm and setResult. The screen switches between a progress bar, the list and a message
 * text.
 */
package com.jalberio.musicalarmclock.screen.spotify

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.Window
import android.widget.TextView

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.spotify.playlist.PlayList
import com.jalberio.musicalarmclock.screen.mvp_base.MvpActivity
import com.jalberio.musicalarmclock.visual_stuffs.widget.recyclerview.SongItemAnimator
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.Observable

class SongChooserActivity : MvpActivity<SongChooserPresenter>(), SongChooserPresenter.SongChooserView {

    /**
     * Filled in by injectDagger through activityComponent.
     */
    @Inject
    lateinit var mPresenter: SongChooserPresenter

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: SongAdapter

    override fun getMainLayout() = R.layout.activity_song_chooser

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Runs before the presenter starts, because onCheckChange and updateList use the lateinit
        // mAdapter and would throw if it were still unset.
        setupList()
        presenter.initialize()
    }

    private fun setupList() {
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = SongAdapter(context)

        val recyclerView = findViewById(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = mLinearLayoutManager
        recyclerView.itemAnimator = SongItemAnimator()
        // titleElevation is declared lower in the class, but property initializers run at
        // construction, so it is already set when onCreate calls this.
        recyclerView.addOnScrollListener(titleElevation)
        recyclerView.adapter = mAdapter
    }

    // Shows the top divider once the list is scrolled away from its top
    private val titleElevation = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            val recyclerView = findViewById(R.id.recycler_view) as RecyclerView
            // Example: scrolling down (dy > 0) shows the divider. Scrolling up while still away
            // from the top keeps it. Reaching offset 0 with dy <= 0 hides it.
            val raiseTitleBar = dy > 0 || recyclerView.computeVerticalScrollOffset() != 0

            findViewById(R.id.divider_top).visibility = if (!raiseTitleBar) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCancel(): Observable<Void> = RxView.clicks(findViewById(R.id.cancel))

    override fun onConfirm(): Observable<Void> = RxView.clicks(findViewById(R.id.confirm))

    override fun onCheckChange(): Observable<Int> = mAdapter.checkChangeObservable()

    override fun injectDagger() {
        activityComponent.inject(this)
    }

    override fun getPresenter() = mPresenter

    override fun updateList(playList: List<PlayList>) {

        // An empty list shows the empty message in place of the list.
        if (playList.size == 0) {
            showEmptyMessage()
        } else {
            showList()
        }

        // The bottom divider appears only when there are more than three playlists. For example,
        // four shows it and three hides it.
        findViewById(R.id.divider_bottom).visibility = if (playList.size > 3) View.VISIBLE else View.INVISIBLE
        // The adapter is updated even for an empty list, so its count drops to 0.
        mAdapter.notifyPlayListChanged(playList)
    }

    override fun enableConfirm() {
        (findViewById(R.id.confirm) as TextView).isEnabled = true
    }

    private fun showList() {
        findViewById(R.id.progress_bar).visibility = View.GONE
        findViewById(R.id.message).visibility = View.GONE
        findViewById(R.id.recycler_view).visibility = View.VISIBLE
    }

    /**
     * Like showEmptyMessage and showNoPremiumAccount, this hides the progress bar and the list and
     * shows the shared message view with its own text.
     */
    override fun showRequestError() {
        findViewById(R.id.progress_bar).visibility = View.GONE
        findViewById(R.id.recycler_view).visibility = View.GONE

        val message = findViewById(R.id.message) as TextView
        message.visibility = View.VISIBLE
        message.setText(R.string.song_chooser_error_message)
    }

    fun showEmptyMessage() {
        findViewById(R.id.progress_bar).visibility = View.GONE
        findViewById(R.id.recycler_view).visibility = View.GONE

        val message = findViewById(R.id.message) as TextView
        message.visibility = View.VISIBLE
        message.setText(R.string.song_chooser_empty_message)
    }

    override fun showNoPremiumAccount() {
        findViewById(R.id.progress_bar).visibility = View.GONE
        findViewById(R.id.recycler_view).visibility = View.GONE

        val message = findViewById(R.id.message) as TextView
        message.visibility = View.VISIBLE
        message.setText(R.string.song_chooser_no_premium_message)
    }

    /**
     * The block writes into the intent that launched this activity. That intent is then returned
     * with RESULT_OK, and the activity closes.
     */
    override fun setResult(block: Intent.() -> Unit) {
        block(intent)
        setResult(RESULT_OK, intent)
        finish()
    }
}
