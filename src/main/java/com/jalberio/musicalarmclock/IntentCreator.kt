/*
 * Builds the intents and pending intents that send alarm events to the alarm screen, the alarm
 * list screen and AlarmService. Each AlarmService intent carries the alarm id, dismiss and snooze
 * booleans and a flag string under the companion keys. The pending intents use fixed request codes
 * with FLAG_UPDATE_CURRENT, so a later call for the same code and target updates the extras of the
 * earlier pending intent. The one exception is the alarm-manager pending intent, whose request
 * code is derived from the alarm id.
 */
package com.jalberio.musicalarmclock

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmActivity
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListActivity
import com.jalberio.musicalarmclock.service.alarm.AlarmService

import java.util.Random

import javax.inject.Inject

/**
 * Each pending intent kind has its own request code, so one kind cannot overwrite the extras of
 * another even when both target AlarmService.
 */
const val REQUEST_CODE_ALARM_ACTIVITY = 36546
const val REQUEST_CODE_ALARM_LIST_ACTIVITY = 66546
const val REQUEST_CODE_DISMISS_ALARM = 46546
const val REQUEST_CODE_SNOOZE_ALARM = 56546

open class IntentCreator @Inject constructor(private val context: Context) {
    companion object {
        /**
         * Extra keys used here and by Navigator, which puts KEY_ALARM_ID on the detail screen
         * intent.
         */
        val KEY_ALARM_ID = "alarm id"
        val KEY_DISMISS = "dismiss"
        val KEY_SNOOZE = "snooze"
        val KEY_FLAG = "flag"
    }

    open fun createAlarmScreenPendingIntent(alarm: Alarm): PendingIntent {
        val alarmIntent: Intent = Intent(context, AlarmActivity::class.java)
        alarmIntent.putExtra(KEY_ALARM_ID, alarm.id)
        return PendingIntent.getActivity(context, REQUEST_CODE_ALARM_ACTIVITY,
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    open fun createDismissAlarmPendingIntent(alarm: Alarm, flag: String): PendingIntent {
        val dismissAlarmIntent = createDismissAlarmIntent(alarm, flag)
        return PendingIntent.getService(context,
                REQUEST_CODE_DISMISS_ALARM, dismissAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    open fun createDismissAlarmIntent(alarm: Alarm, flag: String): Intent {
        val intent = Intent(context, AlarmService::class.java)
        intent.putExtra(KEY_ALARM_ID, alarm.id)
        intent.putExtra(KEY_DISMISS, true)
        intent.putExtra(KEY_SNOOZE, false)
        // Appends a random int, so the flag reads like "tag -1234" and differs between calls with
        // the same flag; nextInt can be negative.
        intent.putExtra(KEY_FLAG, "$flag ${Random().nextInt()}")
        return intent
    }

    open fun createAlarmServiceIntentForAlarmManager(alarm: Alarm, flag: String, isSnooze: Boolean = false): PendingIntent {
        // Only the request code changes between snooze and regular scheduling, for example 7 or
        // 4007 for alarm 7; the extras, including KEY_SNOOZE false, are identical.
        val id = if (isSnooze) createSnoozeId(alarm) else alarm.id
        val intent = Intent(context, AlarmService::class.java)
        intent.putExtra(KEY_ALARM_ID, alarm.id)
        intent.putExtra(KEY_DISMISS, false)
        intent.putExtra(KEY_SNOOZE, false)
        intent.putExtra(KEY_FLAG, flag)
        return PendingIntent.getService(context,
                id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // Offset keeps the snooze request code apart from the alarm's own one
    private fun createSnoozeId(alarm: Alarm): Int {
        return alarm.id + 4000
    }

    open fun createSnoozeAlarmPendingIntent(alarm: Alarm, flag: String): PendingIntent {
        val snoozeIntent = createSnoozeAlarmIntent(alarm, flag)
        return PendingIntent.getService(context,
                REQUEST_CODE_SNOOZE_ALARM, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    open fun createSnoozeAlarmIntent(alarm: Alarm, flag: String): Intent {
        val intent = Intent(context, AlarmService::class.java)
        intent.putExtra(KEY_ALARM_ID, alarm.id)
        intent.putExtra(KEY_SNOOZE, true)
        intent.putExtra(KEY_DISMISS, false)
        intent.putExtra(KEY_FLAG, flag)
        return intent
    }

    open fun createListViewPendingIntent(): PendingIntent {
        val intent = Intent(context, AlarmListActivity::class.java)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, and
        // the context here is an injected Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, REQUEST_CODE_ALARM_LIST_ACTIVITY,
                intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
