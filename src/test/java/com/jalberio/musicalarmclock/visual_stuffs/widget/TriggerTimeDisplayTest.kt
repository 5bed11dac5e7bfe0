package com.jalberio.musicalarmclock.visual_stuffs.widget

import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The toast that tells how long until an alarm rings picks its wording by the parts of the time left. */
@RunWith(RobolectricTestRunner::class)
class TriggerTimeDisplayTest {

    @Before
    fun setUp() = TestSupport.prepareHost()

    /** A weekly alarm on the one day that lies [days], [hours] and [minutes] (plus a part of one) from now. */
    private fun toastFor(days: Int, hours: Int, minutes: Int, enabled: Boolean = true): String? {
        val at = AlarmSteps.minutesFromNow((days * 24 + hours) * 60 + minutes + 1)
        val alarm = Alarm(1, at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE], isEnabled = enabled,
                dayOfWeek = AlarmSteps.dayOfWeek(at[Calendar.DAY_OF_WEEK]))
        ShadowToast.reset()
        TestSupport.graph.triggerTimeDisplay().showTriggerTimeDisplay(alarm)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theWordingFollowsTheDaysHoursAndMinutesLeft() {
        AlarmSteps.awayFromMinuteEdge()
        assertEquals("Alarm set for less than 1 minute from now.", toastFor(0, 0, 0))
        assertEquals("Alarm set for 1 day from now.", toastFor(1, 0, 0))
        assertEquals("Alarm set for 2 hours from now.", toastFor(0, 2, 0))
        assertEquals("Alarm set for 1 minute from now.", toastFor(0, 0, 1))
        assertEquals("Alarm set for 2 days and 5 minutes from now.", toastFor(2, 0, 5))
        assertEquals("Alarm set for 1 hour and 59 minutes from now.", toastFor(0, 1, 59))
        assertEquals("Alarm set for 1 day, 2 hours and 5 minutes from now.", toastFor(1, 2, 5))
        assertEquals(null, toastFor(0, 2, 0, enabled = false))
    }
}
