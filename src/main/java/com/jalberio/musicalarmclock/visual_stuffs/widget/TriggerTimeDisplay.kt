/*
 * Shows a toast that tells how long remains until an enabled alarm fires. The gap from now to the
 * trigger time is split into days, hours and minutes. A bitmask of which parts are non-zero picks
 * a string-array format, and each part is filled in as a localized plural string.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget

import android.app.Application
import android.support.annotation.PluralsRes
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.ToastHelper
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import java.text.NumberFormat
import java.util.Calendar
import javax.inject.Inject

class TriggerTimeDisplay @Inject constructor(
        private val toastHelper: ToastHelper,
        private val application: Application) {

    /**
     * Disabled alarms show nothing.
     */
    fun showTriggerTimeDisplay(alarm: Alarm) {
        if (alarm.isEnabled) {
            val alarmTime = alarm.whenWillTrigger().timeInMillis
            val now = Calendar.getInstance().timeInMillis

            toastHelper.showToast(formatElapsedTimeUntilAlarm(alarmTime - now))
        }

    }

    private fun formatElapsedTimeUntilAlarm(delta: Long): String {
        // Integer division drops partial minutes. For example, 45,000 ms gives 0 and uses
        // formats[0].
        val deltaInMinutes = (delta / 60000).toInt()
        val formats = application.resources.getStringArray(R.array.alarm_set)
        if (deltaInMinutes == 0) {
            return formats[0]
        }
        // 90,061,000 ms gives 1501 minutes, which splits into 1 minute, 25 hours remaining, 1 day
        // and 1 hour.
        val minutes = deltaInMinutes % 60
        val hoursRemaining = deltaInMinutes / 60
        val days = hoursRemaining / 24
        val hours = hoursRemaining % 24
        val daySeq = getNumberFormattedQuantityString(R.plurals.days, days)
        val minSeq = getNumberFormattedQuantityString(R.plurals.minutes, minutes)
        val hourSeq = getNumberFormattedQuantityString(R.plurals.hours, hours)
        // Bit flags (days = 1, hours = 2, minutes = 4) select the matching format
        val index = (if (days > 0) 1 else 0) or (if (hours > 0) 2 else 0) or if (minutes > 0) 4 else 0
        // For the example above, all three parts are non-zero, so the index is 7. The array needs
        // eight entries, one for each mask value.
        val format = formats[index]
        // Arguments are always passed as days, hours, minutes, so each format picks the ones it
        // needs by position.
        return String.format(format, daySeq, hourSeq, minSeq)
    }

    /**
     * The number is formatted for the default locale, while the raw quantity still chooses the
     * plural form.
     */
    internal fun getNumberFormattedQuantityString(@PluralsRes id: Int, quantity: Int): String {
        val localizedQuantity = NumberFormat.getInstance().format(quantity.toLong())
        return application.resources.getQuantityString(id, quantity, localizedQuantity)
    }
}
