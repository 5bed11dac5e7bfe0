/*
 * Drives the alarm detail screen. initialize loads an existing alarm or creates one, seeds the
 * song card and toolbar presenters from it, and listens for save clicks. On save, both child
 * models are folded into new copies of the alarm. That alarm is then logged as created or
 * modified, persisted, passed to the trigger-time display, and the view is closed. initialize must
 * run before any save, since it sets alarm and isCreating.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail

import android.content.Intent

import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.mvp_base.MvpPresenter
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay

import javax.inject.Inject

import rx.Observable
import rx.subscriptions.CompositeSubscription

import song_card.SongCardPresenter
import com.jalberio.musicalarmclock.screen.alarm.detail.toolbar.ToolbarPresenter

@PerActivity
class AlarmDetailPresenter @Inject constructor(private val alarmDataManager: AlarmDataManager,
                                               private val triggerTimeDisplay: TriggerTimeDisplay,
                                               private val analyticsManager: AnalyticsManager,
                                               private val songCardPresenter: SongCardPresenter,
                                               private val toolbarPresenter: ToolbarPresenter)
    : MvpPresenter<AlarmDetailPresenter.AlarmDetailView>(analyticsManager) {

    override fun getScreenKey() = AnalyticsKeys.ScreenKey.AlarmDetail

    interface AlarmDetailView : SongCardPresenter.SongCardView, ToolbarPresenter.ToolbarView {
        val saveClickObservable: Observable<Void>
        fun finish()
    }

    private lateinit var alarm: Alarm

    // Set by findAlarm: true when a new alarm is being created, false when an existing one is edited
    private var isCreating: Boolean? = null
    private val subscription = CompositeSubscription()

    /**
     * A null id means a new alarm. Order matters here: alarm must be set before
     * initializePresenters reads its fields, and the save listener goes into subscription so
     * detachView can drop it.
     */
    fun initialize(alarmId: Int?) {
        this.alarm = findAlarm(alarmId)
        initializePresenters()

        view.saveClickObservable.subscribe { saveAlarm() }.addTo(subscription)
    }

    override fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        songCardPresenter.handleResult(requestCode, resultCode, intent)
    }

    /**
     * A non-null id must match a stored alarm, otherwise the !! throws.
     */
    private fun findAlarm(alarmId: Int?) =
            if (alarmId == null) {
                isCreating = true
                alarmDataManager.createNewAlarm()
            } else {
                isCreating = false
                alarmDataManager.findAlarm(alarmId)!!
            }

    private fun initializePresenters() {
        songCardPresenter.initialize(alarm.alarmSongConfig, view)
        toolbarPresenter.initialize(alarm.dayOfWeek, alarm.label, alarm.timeHour, alarm.timeMinute, view)
    }

    /**
     * The two extraction steps run first so that analytics, persistence and the trigger-time
     * display all see the user's edits; finish comes last, once the alarm has been handed off.
     */
    fun saveAlarm() {
        extractSongCardData()
        extractToolbarData()

        trackOnAnalytics()

        alarmDataManager.addOrUpdateAlarm(alarm).subscribe()
        triggerTimeDisplay.showTriggerTimeDisplay(alarm)

        view.finish()
    }

    private fun trackOnAnalytics() {
        // isCreating is still null if initialize never ran, and the !! then throws.
        val event = if (isCreating!!)
            AnalyticsKeys.Event.AlarmEvent.Created else AnalyticsKeys.Event.AlarmEvent.Modified

        analyticsManager.logAlarmEvent(event, alarm)
    }

    private fun extractSongCardData() {
        val songConfig = songCardPresenter.getModel()
        // copy keeps every other field, and the song and toolbar steps touch disjoint fields, so
        // neither step loses the other's changes.
        this.alarm = alarm.copy(alarmSongConfig = songConfig)
    }

    private fun extractToolbarData() {
        val model = toolbarPresenter.getModel()
        val dayOfWeek = model.dayOfWeek
        val label = model.title
        this.alarm = alarm.copy(timeHour = model.hourOfDay, timeMinute = model.minute,
                label = label, dayOfWeek = dayOfWeek)
    }

    /**
     * clear() unsubscribes the save-click listener but leaves the CompositeSubscription usable, so
     * a later initialize can add to it again.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        songCardPresenter.unsubscribe()
        toolbarPresenter.unsubscribe()
        subscription.clear()
    }

}
