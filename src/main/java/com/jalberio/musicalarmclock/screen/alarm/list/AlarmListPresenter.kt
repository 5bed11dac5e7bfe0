/*
 * Runs the alarm list screen. It loads alarms from AlarmDataManager, diffs each new emission
 * against the last list it held, and hands both to the view. It sends row clicks, deletions and
 * enable toggles back to the data manager, navigator and trigger-time display. attachView creates
 * the CompositeSubscription that requestAlarms needs, so initialize must be called after
 * attachView and before detachView, which disposes of it. alarmList is the shared snapshot that
 * every row handler indexes by position, so those handlers assume a list has already been emitted.
 */
package com.jalberio.musicalarmclock.screen.alarm.list

import android.support.v4.util.Pair
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.mvp_base.MvpPresenter
import com.jalberio.musicalarmclock.screen.mvp_base.MvpView
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay

import javax.inject.Inject

import rx.Observable
import rx.subscriptions.CompositeSubscription

@PerActivity
class AlarmListPresenter @Inject constructor(
    private val alarmDataUseCase: AlarmDataManager,
    private val navigator: Navigator,
    private val timeDisplay: TriggerTimeDisplay,
    private val analyticsManager: AnalyticsManager
) : MvpPresenter<AlarmListPresenter.AlarmListView>(analyticsManager) {

    /**
     * Exists only between attachView and detachView; requestAlarms forces it with !!, so calling
     * initialize while detached throws.
     */
    private var subscription: CompositeSubscription? = null
    /**
     * The last list given to the view; null until the first emission, and positions from the
     * view's listeners are indexes into it.
     */
    var alarmList: List<Alarm>? = null
    override fun getScreenKey() = AnalyticsKeys.ScreenKey.AlarmList

    interface AlarmListView: MvpView {
        fun updateAlarmList(alarms: List<Alarm>, diffResult: DiffUtil.DiffResult)
        fun addLastAlarm()
        fun changeAlarm(index: Int)
        fun removeItem(position: Int)
        fun getItemClickListener(): Observable<Int>
        fun getDeleteListener(): Observable<Int>
        fun getCheckChangeObservable(): Observable<Pair<Int, Boolean>>
    }

    /**
     * A fresh composite on each attach is needed because an unsubscribed CompositeSubscription at
     * once unsubscribes anything later added to it.
     */
    override fun attachView(view: AlarmListView) {
        super.attachView(view)
        subscription = CompositeSubscription()
    }

    /**
     * Unsubscribes the alarm stream and clears the field, so the next attachView starts with a new
     * composite.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        subscription?.let {
            it.unsubscribe()
            subscription = null
        }
    }

    fun initialize() {
        requestAlarms()
        registerListObservables()
    }

    /**
     * Each emission is diffed against the previous alarmList, or an empty list the first time, so
     * the first load reports every alarm as an insertion.
     */
    private fun requestAlarms() {
        alarmDataUseCase.getAlarms()
                .subscribe { updateAlarms(alarmList ?: arrayListOf(), it.toList()) }
                .addTo(subscription!!)
    }

    /**
     * Items match by id and contents by equals, so an alarm with the same id but a changed time is
     * reported as a change in place rather than a removal plus an insertion. alarmList is replaced
     * before the view is updated, so positions the view reports afterwards index the same list it
     * shows.
     */
    private fun updateAlarms(oldAlarms: List<Alarm>, newAlarms: List<Alarm>) {
        val result = DiffUtil.calculateDiff(object: DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldAlarms[oldItemPosition].id == newAlarms[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldAlarms[oldItemPosition] == newAlarms[newItemPosition]
            }

            override fun getOldListSize() = oldAlarms.size

            override fun getNewListSize() = newAlarms.size
        })
        alarmList = newAlarms
        view.updateAlarmList(newAlarms, result)
        logUserProperties(newAlarms)
    }

    /**
     * Counts alarms per song source; for example, three alarms with one Spotify and one Deezer set
     * the values 3, 1 and 1, and other types count only toward the total.
     */
    private fun logUserProperties(newAlarms: List<Alarm>) {
        val spotifyAlarmCount = newAlarms.filter { it.alarmSongConfig.songType() == AlarmSongType.Spotify }.size
        val deezerAlarmCount = newAlarms.filter { it.alarmSongConfig.songType() == AlarmSongType.Deezer }.size
        analyticsManager.setUserProperty(AnalyticsKeys.UserData.UserDataInteger.ActiveAlarm, newAlarms.size)
        analyticsManager.setUserProperty(AnalyticsKeys.UserData.UserDataInteger.ActiveAlarmWithSpotify, spotifyAlarmCount)
        analyticsManager.setUserProperty(AnalyticsKeys.UserData.UserDataInteger.ActiveAlarmWithDeezer, deezerAlarmCount)
    }

    /**
     * Clicks open details, deletes remove, and check changes toggle the enabled state; each
     * handler looks up alarmList by the emitted position.
     */
    private fun registerListObservables() {
        with(view) {
            getItemClickListener().subscribe { changeAlarmSettings(it) }
            getDeleteListener().subscribe { removeAlarm(it) }
            getCheckChangeObservable().subscribe { changeEnableState(it.first, it.second) }
        }
    }

    /**
     * Logs the click with the alarm at that position, then opens the detail screen for it.
     */
    private fun changeAlarmSettings(position: Int) {
        val alarm = alarmList!![position]
        analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.ItemClicked, alarm)
        navigator.startAlarmDetailActivity(alarm)
    }

    fun removeAlarm(position: Int) {
        // NO_POSITION carries no row, so it is skipped without logging or deleting.
        if (position != RecyclerView.NO_POSITION) {
            val alarm = alarmList!![position]
            // Logged before the delete request, so the event carries the alarm as it was.
            analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.Delete, alarm)
            alarmDataUseCase.deleteAlarm(alarm)
        }
    }

    private fun changeEnableState(position: Int, isEnable: Boolean) {
        val alarm = alarmList!![position]
        // The alarm returned by the data manager, not the old one, is what gets logged and shown
        // in the trigger-time display.
        val newAlarm = alarmDataUseCase.changeEnableState(alarm, isEnable)
        analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.ChangeEnable, newAlarm)
        timeDisplay.showTriggerTimeDisplay(newAlarm)
    }

    /**
     * Opens the detail screen with no alarm, unlike the row-click path, which passes the selected
     * one.
     */
    fun createNewAlarm() {
        navigator.startAlarmDetailActivity(null)
    }
}
