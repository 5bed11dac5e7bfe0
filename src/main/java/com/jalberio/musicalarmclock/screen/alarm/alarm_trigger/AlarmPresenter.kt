/*
 * Runs the alarm-trigger screen. It loads the alarm, logs the trigger, shows the alarm and routes
 * dismiss and snooze taps to the navigator. It also finishes the view when a matching dismiss is
 * published and switches between the loading and playing states as the player prepares. Every
 * subscription goes into one CompositeSubscription, which detachView clears. initialize must run
 * before any dismiss event arrives.
 */
package com.jalberio.musicalarmclock.screen.alarm.alarm_trigger

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.media.MediaPlayerManager
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.screen.mvp_base.MvpPresenter
import com.jalberio.musicalarmclock.screen.mvp_base.MvpView
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import javax.inject.Inject
import rx.Observable
import rx.subscriptions.CompositeSubscription

@PerActivity
class AlarmPresenter @Inject constructor(
        dismissSubject: DismissSubject,
        private val navigator: Navigator,
        private val alarmDataManager: AlarmDataManager,
        private val analyticsManager: AnalyticsManager,
        private val mediaPlayerManager: MediaPlayerManager,
        private val schedulers: RxSchedulers
): MvpPresenter<AlarmPresenter.AlarmView>(analyticsManager) {

    /**
     * Set only in initialize. The dismissSubject filter reads it, so an event that arrives before
     * initialize throws.
     */
    private lateinit var alarm: Alarm
    private val compositeSubscription = CompositeSubscription()

    override fun getScreenKey() = AnalyticsKeys.ScreenKey.Wakeup

    init {

        // A dismiss published for another id, such as 7 when this alarm is 3, is filtered out.
        dismissSubject.observable()
                .filter { it == alarm.id }
                .subscribe { view.finish() }
                .addTo(compositeSubscription)

        // takeUntil passes the first error or playing state through and then completes. After
        // that, state changes no longer update the view. The preparing state shows the
        // placeholder, and any other state shows the content.
        mediaPlayerManager
                .currentPlayerState
                .takeUntil { it is PlayerState.errorState || it is PlayerState.playingState }
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                        { playerState ->
                            if (playerState == PlayerState.preparingState) {
                                view.showLoadingState()
                            } else {
                                view.showPlayingState()
                    }
                }).addTo(compositeSubscription)
    }

    fun initialize(alarmId: Int) {
        // !! throws when no alarm has this id.
        alarm = alarmDataManager.findAlarm(alarmId)!!

        analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.Trigger, alarm)
        view.setAlarm(alarm)
        view.dismissObservable()
                .subscribe { dismissAlarm() }
                .addTo(compositeSubscription)

        view.snoozeObservable()
                .subscribe {  snoozeAlarm() }
                .addTo(compositeSubscription)

    }

    private fun snoozeAlarm() {
        navigator.startSnoozeAlarm(alarm, TAG)
    }

    private fun dismissAlarm() {
        navigator.startDismissAlarm(alarm, TAG)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // clear unsubscribes everything but leaves the composite usable, so later additions still
        // subscribe.
        compositeSubscription.clear()
    }

    interface AlarmView: MvpView {
        fun setAlarm(alarm: Alarm)
        fun dismissObservable(): Observable<Unit>
        fun snoozeObservable(): Observable<Unit>

        fun showLoadingState()
        fun showPlayingState()

        fun finish()
    }

    companion object {
        val TAG = "AlarmPresenter"
    }


}
