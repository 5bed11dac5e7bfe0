/*
 * Shows each alarm as one RecyclerView row and turns taps on a row into event streams instead of
 * calling back into the screen. A row click, a toggle of its switch and the Delete entry of its
 * popup menu each push the holder's current adapter position into their own PublishSubject, and
 * the switch also sends its new checked state. The alarm list is null until notifyAlarmChanged
 * supplies it together with a DiffUtil result, and until then the adapter reports zero rows. While
 * a holder is being bound it sets a flag so that setting the switch from code emits no enable
 * event.
 */
package com.jalberio.musicalarmclock.screen.alarm.list

import android.content.Context
import android.support.v4.util.Pair
import android.support.v7.util.DiffUtil
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.jalberio.musicalarmclock.AlarmExtention
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek

import kotlinx.android.synthetic.main.item_alarm.view.*

import java.util.Calendar

import rx.Observable
import rx.subjects.PublishSubject

class AlarmAdapter(private val mContext: Context) :
        RecyclerView.Adapter<AlarmAdapter.AlarmHolder>() {
    /**
     * Null until the first notifyAlarmChanged; getItemCount treats null as empty, so binding only
     * happens once a list exists.
     */
    private var alarms: List<Alarm>? = null

    // Subjects
    internal val clickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Emits (position, newCheckedState) only for switch changes made by the user, never for
     * changes made during bindAlarm.
     */
    internal val enableSubject: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()
    private val deleteSubject: PublishSubject<Int> = PublishSubject.create()

    // Exposed Observables
    val itemClickListener: PublishSubject<Int>
        get() = clickSubject
    val checkChangeListener: PublishSubject<Pair<Int, Boolean>>
        get() = enableSubject
    /**
     * Read-only view of deleteSubject, so subscribers can observe deletions but cannot push them.
     */
    val deleteListener: Observable<Int> = deleteSubject.asObservable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmHolder {
        val v = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_alarm, parent, false)
        return AlarmHolder(v)
    }

    override fun onBindViewHolder(holder: AlarmHolder, position: Int) {
        holder.bindAlarm(alarms!![position])
    }

    override fun getItemCount(): Int {
        return if (alarms != null) alarms!!.size else 0
    }

    /**
     * The list must be assigned before dispatching, because the RecyclerView calls back into
     * getItemCount and onBindViewHolder, and those must see the new list that the diff was
     * computed against.
     */
    fun notifyAlarmChanged(alarms: List<Alarm>, diffResult: DiffUtil.DiffResult) {
        this.alarms = alarms
        diffResult.dispatchUpdatesTo(this@AlarmAdapter)
    }

    inner class AlarmHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            PopupMenu.OnMenuItemClickListener {
        /**
         * True only while bindAlarm runs, so the switch listener can ignore checked changes made
         * from code.
         */
        var mIsBinding: Boolean = false

        fun bindAlarm(alarm: Alarm) {
            mIsBinding = true
            itemView.item_alarm_label.text = AlarmExtention.formatAlarmLabel(mContext, alarm)
            updateTime(alarm)
            showDayOfWeek(alarm.dayOfWeek)
            // The switch is written only when its state actually differs, so a recycled row that
            // already shows the right state is left untouched. The icon is updated here with a
            // second argument of false, whereas a user toggle passes true.
            if (itemView.item_alarm_switch.isChecked != alarm.isEnabled) {
                itemView.item_alarm_icon.setIsEnable(alarm.isEnabled, false)
                itemView.item_alarm_switch.isChecked = alarm.isEnabled
            }
            mIsBinding = false
        }

        init {
            // Emits adapterPosition, which is read when the click happens rather than when the
            // holder is created, so it follows later inserts and removals.
            itemView.setOnClickListener { clickSubject.onNext(adapterPosition) }

            itemView.item_alarm_switch.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (!mIsBinding) {
                    enableSubject.onNext(Pair(adapterPosition, isChecked))
                    itemView.item_alarm_icon.setIsEnable(isChecked, true)
                }
            }

            itemView.item_alarm_dots.setOnClickListener { view -> showPopup(view) }
        }

        private fun updateTime(alarm: Alarm) {
            // Follows the device's 12/24-hour setting on every bind, so a changed setting shows up
            // once rows are rebound.
            if (DateFormat.is24HourFormat(mContext)) {
                show24hTime(alarm)
            } else {
                show12hTime(alarm)
            }
        }

        private fun show24hTime(alarm: Alarm) {
            val time = AlarmExtention.createTime24hFormat(
                    alarm.timeHour,
                    alarm.timeMinute)
            itemView.item_alarm_time.text = time
            // INVISIBLE rather than GONE keeps the marker's space, so the time text stays in the
            // same place in both formats.
            itemView.item_alarm_time_marker.visibility = View.INVISIBLE
        }

        private fun show12hTime(alarm: Alarm) {
            val time = AlarmExtention.createTime12hFormat(
                    alarm.timeHour,
                    alarm.timeMinute)

            val marker = AlarmExtention.createMarker(alarm.timeHour, alarm.timeMinute)

            itemView.item_alarm_time.text = time
            itemView.item_alarm_time_marker.text = marker
            itemView.item_alarm_time_marker.visibility = View.VISIBLE
        }

        private fun showDayOfWeek(dayOfWeek: DayOfWeek) {
            // Days are collected Monday to Sunday as Calendar constants; for example, Monday and
            // Friday set gives [Calendar.MONDAY, Calendar.FRIDAY], which goes to createDayOfWeek.
            val listOfDays = ArrayList<Int>()
            if (dayOfWeek.monday)
                listOfDays.add(Calendar.MONDAY)
            if (dayOfWeek.tuesday)
                listOfDays.add(Calendar.TUESDAY)
            if (dayOfWeek.wednesday)
                listOfDays.add(Calendar.WEDNESDAY)
            if (dayOfWeek.thursday)
                listOfDays.add(Calendar.THURSDAY)
            if (dayOfWeek.friday)
                listOfDays.add(Calendar.FRIDAY)
            if (dayOfWeek.saturday)
                listOfDays.add(Calendar.SATURDAY)
            if (dayOfWeek.sunday)
                listOfDays.add(Calendar.SUNDAY)
            itemView.item_alarm_daysofweek.visibility = View.VISIBLE

            // No days selected shows the "today" string and all seven days show the "all" string;
            // any other count is formatted from the list.
            itemView.item_alarm_daysofweek.text = when (listOfDays.size) {
                0 -> mContext.getString(R.string.alarm_list_item_day_of_week_today)
                7 -> mContext.getString(R.string.alarm_list_item_day_of_week_all)
                else -> AlarmExtention.createDayOfWeek(listOfDays)
            }
        }

        /**
         * A new PopupMenu is built on each tap, with this holder as its listener, so the Delete
         * entry reports this row's position.
         */
        fun showPopup(view: View) {
            val popup = PopupMenu(mContext, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_alarm_item, popup.menu)
            popup.setOnMenuItemClickListener(this)
            popup.show()
        }

        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_alarm_item_delete -> {
                    deleteSubject.onNext(adapterPosition)
                    return true
                }
            }

            // Returning false for any other item leaves it unhandled.
            return false
        }
    }
}
