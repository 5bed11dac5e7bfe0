/*
 * Drives one alarm's lifetime inside the alarm service. initialize looks the alarm up by id, and
 * then startAlarm, dismissAlarm or snoozeAlarm act on it. Starting holds a wake lock, shows the
 * notification, plays the song with vibration, and arms a timeout that dismisses the alarm by
 * itself. Dismissing undoes those steps, emits the alarm id, logs an event for the dismiss type
 * and stops the service. The flags persist across calls, so dismiss and snooze do nothing unless a
 * start ran first.
 */
package com.jalberio.musicalarmclock.service.alarm

import android.app.Service
import android.support.annotation.VisibleForTesting

import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.ToastHelper
import com.jalberio.musicalarmclock.di.PerService
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.media.MediaPlayerManager
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.rx.applySchedulerComputation
import com.jalberio.musicalarmclock.service.alarm.config.AlarmAlertWakeLock
import com.jalberio.musicalarmclock.service.alarm.config.AlarmNotification
import com.jalberio.musicalarmclock.service.alarm.config.AlarmVibration
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmSchedulerManager
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsKeys
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Manages most alarm actions like dismiss or snooze.
 */
@PerService
class AlarmActionsManager @Inject constructor(private val mediaPlayerManager: MediaPlayerManager,
                                              private val alarmNotification: AlarmNotification,
                                              internal val alarmVibration: AlarmVibration,
                                              private val alarmDataManager: AlarmDataManager,
                                              private val alarmSchedulerManager: AlarmSchedulerManager,
                                              private val dismissSubject: DismissSubject,
                                              private val toastHelper: ToastHelper,
                                              private val service: Service,
                                              private val schedulers: RxSchedulers,
                                              private val analyticsManager: AnalyticsManager) {

    /**
     * Set by initialize; startAlarm throws while it is still null.
     */
    private var lastAlarmId: Int? = null
    /**
     * True only between a startAlarm that found its alarm and the next dismiss. It guards
     * dismissAlarm and snoozeAlarm, so early or repeated calls are ignored.
     */
    private var isRunning: Boolean = false
    private var alarm: Alarm? = null
    /**
     * Holds the playback subscription and is cleared on dismiss, so vibration cannot start after
     * the alarm has ended.
     */
    private var subscription: CompositeSubscription = CompositeSubscription()
    private var timerSubscriber: Subscription? = null
    /**
     * Tells dismissAlarm whether the notification, vibration and timer were set up and must be
     * torn down.
     */
    private var playerHasStarted: Boolean = false

    /**
     * Must run before startAlarm. The service calls it for every incoming intent, so the alarm is
     * reloaded by id each time.
     */
    fun initialize(alarmId: Int) {
        this.lastAlarmId = alarmId
        this.alarm = alarmDataManager.findAlarm(alarmId)
    }

    fun startAlarm() {
        playerHasStarted = false
        lastAlarmId ?: throw IllegalStateException("Last alarm id not initialized")
        val currentAlarm = alarm
        // A missing alarm stops the service without setting isRunning, so later dismiss or snooze
        // calls do nothing.
        if (currentAlarm == null) service.stopSelf() else {
            isRunning = true
            alarmDataManager.updateAlarmAfterTrigger(currentAlarm)
            acquireCpuWakeLock()
            playerHasStarted = true
            startAlarmCancelTimer()
            alarmNotification.show(currentAlarm, service)
            // Only the first playback emission is taken, so vibration starts once, with the same
            // song config.
            mediaPlayerManager.startPlaying(currentAlarm.alarmSongConfig).first().applySchedulerComputation(schedulers).subscribe { _ ->
                alarmVibration.startVibrating(currentAlarm.alarmSongConfig)
            }.addTo(subscription)
        }
    }

    @VisibleForTesting
    protected fun acquireCpuWakeLock() {
        AlarmAlertWakeLock.acquireCpuWakeLock(service)
    }

    private fun startAlarmCancelTimer() {
        // Cancels any earlier timer first, so a restart leaves a single pending timeout rather
        // than two.
        timerSubscriber?.unsubscribe()
        // After DEFAULT_ALARM_TIMEOUT minutes (10), the alarm dismisses itself as a timeout, which
        // selects the timeout analytics event.
        timerSubscriber = Observable.timer(DEFAULT_ALARM_TIMEOUT, TimeUnit.MINUTES, schedulers.computationScheduler())
                .applySchedulerComputation(schedulers).subscribe { dismissAlarm(DismissType.TimeoutDismiss) }
    }

    /**
     * Order matters here. It stops playback, announces the dismiss, and undoes the started pieces.
     * Then it drops subscriptions, logs, releases the wake lock, leaves the foreground and stops
     * the service.
     */
    fun dismissAlarm(dismissType: DismissType = DismissType.NormalDismiss) {
        if (isRunning) {
            mediaPlayerManager.releaseAll()
            dismissSubject.emitDismiss(alarm!!.id)
            if (playerHasStarted) {
                alarmNotification.dismiss()
                alarmVibration.stopVibrating()
                timerSubscriber!!.unsubscribe()
            }
            subscription.clear()
            trackAnalytics(dismissType)
            AlarmAlertWakeLock.releaseCpuLock()
            service.stopForeground(true)
            service.stopSelf()
            // Cleared last, so a second call, such as the one from the service's onDestroy, does
            // nothing.
            isRunning = false
        }
    }


    /**
     * Maps each dismiss type to its own event; a snooze is logged as Snooze rather than as a
     * dismiss.
     */
    private fun trackAnalytics(dismissType: DismissType) {
        if (dismissType == DismissType.NormalDismiss) {
            analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.Dismiss, alarm!!)
        } else if (dismissType == DismissType.TimeoutDismiss) {
            analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.DismissByTimeout, alarm!!)
        } else if (dismissType == DismissType.SnoozeDismiss) {
            analyticsManager.logAlarmEvent(AnalyticsKeys.Event.AlarmEvent.Snooze, alarm!!)
        }
    }

    fun snoozeAlarm() {
        if (isRunning) {
            showSnoozeMessage()
            // The later trigger is scheduled before dismissing. Passing SnoozeDismiss makes the
            // analytics record a snooze rather than a plain dismiss.
            alarmSchedulerManager.snoozeAlarm(alarm!!, DEFAULT_ALARM_SNOOZE_TIME)
            dismissAlarm(DismissType.SnoozeDismiss)
        }
    }

    private fun showSnoozeMessage() {
        val message = service.getString(R.string.alarm_message_snooze, DEFAULT_ALARM_SNOOZE_TIME)
        toastHelper.showToast(message)
    }

    sealed class DismissType {
        object NormalDismiss : DismissType()
        object TimeoutDismiss : DismissType()
        object SnoozeDismiss : DismissType()
    }
}
