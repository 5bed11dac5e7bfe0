package com.jalberio.musicalarmclock.model.entities.alarm

import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The rules the alarm jobs rest on: when an alarm rings next, and the volumes a song may have. */
@RunWith(RobolectricTestRunner::class)
class AlarmRulesTest {

    @Before
    fun setUp() = TestSupport.prepareHost()

    private fun Calendar.plusDays(days: Int) = (clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }

    private fun assertTriggers(expected: Calendar, alarmAt: Calendar, vararg days: Int) {
        val alarm = Alarm(1, alarmAt[Calendar.HOUR_OF_DAY], alarmAt[Calendar.MINUTE], dayOfWeek = AlarmSteps.dayOfWeek(*days))
        assertEquals(expected.time.toString(), Calendar.getInstance().apply {
            timeInMillis = alarm.whenWillTrigger().timeInMillis / 60000 * 60000 }.time.toString())
    }

    @Test
    fun whenWillTriggerFindsTheNextDayAndTime() {
        AlarmSteps.awayFromMinuteEdge()
        val soon = AlarmSteps.minutesFromNow(1)
        val passed = AlarmSteps.minutesFromNow(-1)
        val day = { offset: Int -> passed.plusDays(offset)[Calendar.DAY_OF_WEEK] }

        // One-time: later today rings today, already passed today rings tomorrow.
        assertTriggers(soon, soon)
        assertTriggers(passed.plusDays(1), passed)
        // Weekly: the nearest checked day; with only today checked and its time passed, next week.
        assertTriggers(passed.plusDays(2), passed, day(5), day(2))
        assertTriggers(passed.plusDays(7), passed, day(0))
        assertTriggers(soon, soon, soon[Calendar.DAY_OF_WEEK], day(3))
    }

    @Test
    fun aWeeklyAlarmTriggersAtTheStartOfItsMinute() {
        AlarmSteps.awayFromMinuteEdge()
        val soon = AlarmSteps.minutesFromNow(1)
        val alarm = Alarm(1, soon[Calendar.HOUR_OF_DAY], soon[Calendar.MINUTE], dayOfWeek = AlarmSteps.dayOfWeek(soon[Calendar.DAY_OF_WEEK]))
        // On the minute exactly, so once it rings, now lies past it and the next trigger is next week.
        assertEquals(soon.timeInMillis, alarm.whenWillTrigger().timeInMillis)
    }

    @Test
    fun songVolumesMustLieFrom0To1() {
        AlarmSongConfig(startVolume = 0f, endVolume = 1f)
        for ((start, end) in listOf(-0.1f to 1f, 0.4f to 1.1f, Float.NaN to 1f, 0.4f to Float.NaN)) {
            try {
                AlarmSongConfig(startVolume = start, endVolume = end)
                fail("start $start and end $end taken")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
