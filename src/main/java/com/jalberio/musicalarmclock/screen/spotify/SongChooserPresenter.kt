/*
 * Runs the playlist-picking screen: it drives the auth flow through SpotifyAuthenticationDelegate,
 * loads the playlists once auth succeeds, and hands the chosen playlist back as intent extras.
 * initialize subscribes the auth outcome, cancel and selection streams into one
 * CompositeSubscription before starting authentication. On success, requestPlayList stores the
 * list in currentPlayList, so the selection positions the view reports can index into it.
 * detachView clears every subscription and releases the delegate.
 */
package com.jalberio.musicalarmclock.screen.spotify

import android.content.Intent

import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication
import com.jalberio.musicalarmclock.model.entities.spotify.playlist.PlayList
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.rx.applySchedulerIO
import com.jalberio.musicalarmclock.screen.mvp_base.MvpPresenter
import com.jalberio.musicalarmclock.screen.mvp_base.MvpView
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys.Event.SpotifyEvent
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase

import javax.inject.Inject

import rx.Observable
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@PerActivity
class SongChooserPresenter @Inject constructor(private val mSpotifyAuthentication: SpotifyAuthentication,
                                               private val mSpotifyUseCase: SpotifyUseCase,
                                               private val spotifyAuthenticationDelegate: SpotifyAuthenticationDelegate,
                                               private val scheduler: RxSchedulers,
                                               private val analyticsManager: AnalyticsManager) : MvpPresenter<SongChooserPresenter.SongChooserView>(analyticsManager) {

    override fun getScreenKey() = AnalyticsKeys.ScreenKey.SpotifyPlayList

    private var subscription = CompositeSubscription()
    /**
     * Holds the last list handed to the view; list positions from onCheckChange index into it.
     */
    var currentPlayList: List<PlayList>? = null

    fun initialize() {
        spotifyAuthenticationDelegate.observable()
                .subscribe {
                    analyticsManager.logPlaylistAuthenticationEvent(it)

                    // Each auth outcome maps to exactly one view reaction; only SUCCESS goes on to
                    // fetch playlists.
                    when (it) {
                        SpotifyAuthenticationDelegate.AuthResponse.SUCCESS -> requestPlayList()
                        SpotifyAuthenticationDelegate.AuthResponse.ERROR -> view.showRequestError()
                        SpotifyAuthenticationDelegate.AuthResponse.CANCELLED -> view.finish()
                        SpotifyAuthenticationDelegate.AuthResponse.NO_PREMIUM -> view.showNoPremiumAccount()
                    }
                }.addTo(subscription)

        view.onCancel().subscribe { _ ->
            analyticsManager.logPlaylistEvent(SpotifyEvent.Cancel)
            view.finish()
        }.addTo(subscription)

        // The position checked last when confirm is pressed becomes the result
        view.onCheckChange()
                .doOnNext { view.enableConfirm() }
                .doOnNext { position -> analyticsManager.logPlaylistEvent(SpotifyEvent.PlayListSelected, currentPlayList!![position]) }
                .sample(view.onConfirm())
                .first().subscribe { position ->
            view.setResult { intent ->
                val playList = currentPlayList!![position]
                analyticsManager.logPlaylistEvent(SpotifyEvent.Confirm, playList)
                intent.putExtra("name", playList.name)
                intent.putExtra("code", playList.uri)
            }
        }.addTo(subscription)

        // Called after the subscriptions above are in place, because the delegate's PublishSubject
        // does not replay outcomes emitted before a subscriber exists.
        spotifyAuthenticationDelegate.authenticate()
    }

    fun requestPlayList() {
        // Both the success and error paths report to the view; the error path also logs the
        // throwable.
        mSpotifyUseCase.getPlayList().applySchedulerIO(scheduler).subscribe(Action1 { playList ->
            currentPlayList = playList
            view.updateList(playList)
        }, Action1<Throwable> { throwable ->
            Timber.e(throwable, "ERROR getting playlist")
            view.showRequestError()
        }).addTo(subscription)
    }

    override fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.handleResult(requestCode, resultCode, intent)
        // The activity result is also forwarded to the authentication object so it can process its
        // own login response.
        mSpotifyAuthentication.handleResult(requestCode, resultCode, intent)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // clear() unsubscribes everything but keeps the CompositeSubscription usable if initialize
        // runs again.
        subscription.clear()
        spotifyAuthenticationDelegate.release()
    }

    interface SongChooserView : MvpView {
        fun updateList(playList: List<PlayList>)
        fun onCancel(): Observable<Void>
        fun onConfirm(): Observable<Void>
        fun onCheckChange(): Observable<Int>
        fun showRequestError()
        fun showNoPremiumAccount()
        fun finish()
        fun enableConfirm()
        fun setResult(block: (Intent) -> Unit)
    }
}
