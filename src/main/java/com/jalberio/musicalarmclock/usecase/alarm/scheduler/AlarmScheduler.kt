/*
 * Registers and cancels alarm triggers with Android's AlarmManager. Each call builds its
 * PendingIntent through IntentCreator from the alarm, TAG and the snooze flag. Scheduling picks
 * the API by platform level: setAlarmClock from Lollipop, setExact from KitKat, and plain set
 * before that, all in wall-clock wakeup time.
 */
package com.jalberio.musicalarmclock.usecase.alarm.scheduler

import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.KITKAT
import android.os.Build.VERSION_CODES.LOLLIPOP

import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AlarmScheduler @Inject constructor(
    private val alarmManager: AlarmManager,
    private val intentCreator: IntentCreator
) {

    open fun cancelAlarm(alarm: Alarm, isSnooze: Boolean = false) {
        val operation = intentCreator.createAlarmServiceIntentForAlarmManager(alarm, TAG, isSnooze)
        // AlarmManager cancels only the pending intent that matches the one scheduled, so isSnooze
        // must equal the value used when scheduling.
        alarmManager.cancel(operation)
    }

    open fun scheduleAlarm(calendar: Calendar, alarm: Alarm, isSnooze: Boolean = false) {
        val operation = intentCreator.createAlarmServiceIntentForAlarmManager(alarm, TAG, isSnooze)
        val alarmTime = calendar.timeInMillis
        if (SDK_INT >= LOLLIPOP)
            scheduleAlarmPosLollipop(alarmTime, operation)
        else
            scheduleAlarmPreLollipop(alarmTime, operation)
    }

    @TargetApi(LOLLIPOP)
    private fun scheduleAlarmPosLollipop(alarmTime: Long, operation: PendingIntent) {
        val viewIntent = intentCreator.createListViewPendingIntent()
        // The second argument is the intent the system opens when the user taps the shown
        // next-alarm info.
        val alarmClockInfo = AlarmManager.AlarmClockInfo(alarmTime, viewIntent)
        alarmManager.setAlarmClock(alarmClockInfo, operation)
    }

    private fun scheduleAlarmPreLollipop(alarmTime: Long, operation: PendingIntent) {
        if (SDK_INT >= KITKAT)
            // From KitKat on, set() may be delayed for batching, so setExact keeps the trigger on
            // time.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, operation)
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, operation)
    }
}
