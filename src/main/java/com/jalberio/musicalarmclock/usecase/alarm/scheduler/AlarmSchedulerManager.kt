/*
 * Decides whether an alarm is scheduled or cancelled and handles snoozes, delegating to
 * AlarmScheduler. Enabled alarms are scheduled at whenWillTrigger(); disabled ones are cancelled.
 */
package com.jalberio.musicalarmclock.usecase.alarm.scheduler

import com.jalberio.musicalarmclock.model.entities.alarm.Alarm

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AlarmSchedulerManager @Inject constructor(private val alarmScheduler: AlarmScheduler) {

    open fun snoozeAlarm(alarm: Alarm, timeInMinute: Int) {
        // Calendar rolls over hours and days, so a 5-minute snooze at 23:58 lands on 00:03 the
        // next day.
        val snoozeTime = Calendar.getInstance().apply {
            add(Calendar.MINUTE, timeInMinute)
        }
        // Scheduled under the snooze request code, so a weekly alarm keeps its next regular trigger.
        alarmScheduler.scheduleAlarm(snoozeTime, alarm, true)
    }

    open fun setupAlarm(alarm: Alarm) {
        if (alarm.isEnabled)
            alarmScheduler.scheduleAlarm(alarm.whenWillTrigger(), alarm)
        else
            cancelAlarm(alarm)
    }

    /**
     * The default false cancels only the regular trigger. A pending snooze needs isSnooze true.
     */
    open fun cancelAlarm(alarm: Alarm, isSnooze: Boolean = false) {
        alarmScheduler.cancelAlarm(alarm, isSnooze)
    }
}
