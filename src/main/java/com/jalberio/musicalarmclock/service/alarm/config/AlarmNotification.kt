/*
 * Builds the ongoing alarm notification and puts the given service in the foreground with it, then
 * removes it by id. show gets dismiss, snooze and alarm-screen pending intents from IntentCreator.
 * It labels the two action buttons from the service's strings and fills the title and text from
 * the alarm through AlarmExtention. show and dismiss both use NOTIFICATION_ID, so dismiss removes
 * only a notification that show posted with that same id.
 */
package com.jalberio.musicalarmclock.service.alarm.config

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.support.v4.app.NotificationCompat
import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.AlarmExtention
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import javax.inject.Inject
import javax.inject.Singleton

const val TAG = "AlarmNotification"

@Singleton
open class AlarmNotification @Inject constructor(private val mNotificationManager: NotificationManager,
                                                 private val mAlarmApplication: AlarmApplication,
                                                 private val intentCreator: IntentCreator) {

    open fun show(alarm: Alarm, service: Service) {
        val dismissPendingIntent: PendingIntent = intentCreator.createDismissAlarmPendingIntent(alarm, TAG)
        val snoozePendingIntent: PendingIntent = intentCreator.createSnoozeAlarmPendingIntent(alarm, TAG)
        val alarmScreenPendingIntent: PendingIntent = intentCreator.createAlarmScreenPendingIntent(alarm)

        val dismissText = service.getText(R.string.alarm_notification_dismiss)
        val snoozeText = service.getText(R.string.alarm_notification_snooze)
        val builder = NotificationCompat.Builder(mAlarmApplication)
                .setSmallIcon(R.drawable.ic_notification_alarm)
                .setAutoCancel(false)
                .setOngoing(true)
                .setVibrate(LongArray(0))
                .setContentTitle(AlarmExtention.formatAlarmLabel(mAlarmApplication, alarm))
                .setContentText(AlarmExtention.createNotificatonTimeString(mAlarmApplication, alarm))
                .addAction(0, snoozeText, snoozePendingIntent)
                .addAction(0, dismissText, dismissPendingIntent)
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(alarmScreenPendingIntent)
                .setFullScreenIntent(alarmScreenPendingIntent, true)

        service.startForeground(NOTIFICATION_ID, builder.build())
    }

    open fun dismiss() {
        mNotificationManager.cancel(NOTIFICATION_ID)
    }

    companion object {
        /**
         * Read by startForeground in show and by cancel in dismiss, so changing it here changes
         * both.
         */
        private val NOTIFICATION_ID = 54423
    }

}
