/*
 * Holds one alarm's settings and works out when it next fires. whenWillTrigger starts at today's
 * date with the alarm's time and moves forward a day at a time. It stops when isValidDay finds a
 * moment after now that falls on a selected day, or on any day when repeatWeekly is false.
 */
package com.jalberio.musicalarmclock.model.entities.alarm

import java.util.Calendar

data class Alarm(val id: Int,
                 val timeHour: Int = 8,
                 val timeMinute: Int = 0,
                 val label: String = "",
                 val isEnabled: Boolean = true,
                 val lastUpdate: Long = Calendar.getInstance().timeInMillis,
                 val dayOfWeek: DayOfWeek = DayOfWeek(),
                 val alarmSongConfig: AlarmSongConfig = AlarmSongConfig()) {

    /**
     * True when at least one day is selected; it is computed once, from the dayOfWeek given at
     * construction.
     */
    val repeatWeekly: Boolean = dayOfWeek.sunday || dayOfWeek.monday || dayOfWeek.tuesday
            || dayOfWeek.wednesday || dayOfWeek.thursday || dayOfWeek.friday || dayOfWeek.saturday

    /**
     * Takes a Calendar day constant, SUNDAY through SATURDAY; any other number throws
     * IllegalArgumentException.
     */
    fun getRepeatingDay(requestDayOfWeek: Int): Boolean =
            when (requestDayOfWeek) {
                Calendar.SUNDAY -> dayOfWeek.sunday
                Calendar.MONDAY -> dayOfWeek.monday
                Calendar.TUESDAY -> dayOfWeek.tuesday
                Calendar.WEDNESDAY -> dayOfWeek.wednesday
                Calendar.THURSDAY -> dayOfWeek.thursday
                Calendar.FRIDAY -> dayOfWeek.friday
                Calendar.SATURDAY -> dayOfWeek.saturday
                else -> throw IllegalArgumentException()
            }

    fun whenWillTrigger(): Calendar {
        val today = Calendar.getInstance()
        val alarmDay = createAlarmDayCalender()

        // Eight candidates are checked: today plus seven more days. For example, with only Monday
        // set at 08:00 and the time now Monday 09:00, today's slot has passed, so the match comes
        // at i = 7, next Monday.
        for (i in 0..7) {
            if (isValidDay(today, alarmDay)) {
                return alarmDay
            }

            alarmDay.add(Calendar.DAY_OF_WEEK, 1)
        }

        throw IllegalStateException("Alarm must have a possible day to trigger")
    }

    private fun createAlarmDayCalender(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = timeHour
        calendar[Calendar.MINUTE] = timeMinute
        // Seconds and milliseconds are zeroed, so at 08:00:30 an 08:00 alarm counts as past and
        // moves to the next candidate day.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    private fun isValidDay(today: Calendar, alarmDay: Calendar): Boolean =
            (!repeatWeekly || getRepeatingDay(alarmDay[Calendar.DAY_OF_WEEK])) && today.before(alarmDay)
}
