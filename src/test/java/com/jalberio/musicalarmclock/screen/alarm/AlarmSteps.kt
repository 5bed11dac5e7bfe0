package com.jalberio.musicalarmclock.screen.alarm

import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Steps the alarm tests share: storing, the list's rows, the detail screen's time picker. */
object AlarmSteps {

    val alarms: ShadowAlarmManager
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** Stores [alarm] under a new id through the graph's AlarmDataManager (which also schedules it). */
    fun store(alarm: (Int) -> Alarm): Alarm {
        val dataManager = TestSupport.graph.alarmDataManager()
        return dataManager.addOrUpdateAlarm(alarm(dataManager.createNewAlarm().id)).toBlocking().value()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)

    fun rows(list: Activity): RecyclerView = list.view(R.id.recycler_view)

    fun RecyclerView.text(row: Int, id: Int) = (getChildAt(row).findViewById<TextView>(id)).text.toString()

    /** Taps the time and answers the picker with [hour]:[minute], as a user would. */
    fun pickTime(detail: Activity, hour: Int, minute: Int) {
        detail.view<View>(R.id.alarmdetail_time).performClick()
        TestSupport.idle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    val weekdayViews = mapOf(Calendar.MONDAY to R.id.alarmdetail_weekday_monday,
            Calendar.TUESDAY to R.id.alarmdetail_weekday_tuesday, Calendar.WEDNESDAY to R.id.alarmdetail_weekday_wednesday,
            Calendar.THURSDAY to R.id.alarmdetail_weekday_thursday, Calendar.FRIDAY to R.id.alarmdetail_weekday_friday,
            Calendar.SATURDAY to R.id.alarmdetail_weekday_saturday, Calendar.SUNDAY to R.id.alarmdetail_weekday_sunday)

    fun dayOfWeek(vararg days: Int) = DayOfWeek(sunday = Calendar.SUNDAY in days, monday = Calendar.MONDAY in days,
            tuesday = Calendar.TUESDAY in days, wednesday = Calendar.WEDNESDAY in days,
            thursday = Calendar.THURSDAY in days, friday = Calendar.FRIDAY in days, saturday = Calendar.SATURDAY in days)

    /** Waits until the clock is well inside a minute, so that "now plus n minutes" keeps its minute. */
    fun awayFromMinuteEdge() {
        while (Calendar.getInstance()[Calendar.SECOND] !in 1..50) Thread.sleep(200)
    }

    /** Now moved by [minutes], to the start of that minute. */
    fun minutesFromNow(minutes: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.MINUTE, minutes)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
