/*
 * Keeps the alarm toolbar's title, time and weekday flags in a ToolbarModel, in sync with edits
 * coming from a ToolbarView. initialize must run first: it builds the model, pushes it to the view
 * and subscribes to the view's observables, and each emission swaps in an updated copy. A time tap
 * opens a TimePickerDialog with this presenter as its listener, and onTimeSet stores and redraws
 * the picked time. getModel returns the latest state, and unsubscribe drops every subscription at
 * once.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.toolbar

import android.app.TimePickerDialog
import android.os.Build
import android.text.format.DateFormat
import android.widget.TimePicker
import com.jalberio.musicalarmclock.AlarmExtention
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.screen.mvp_base.MvpView
import javax.inject.Inject
import rx.Observable
import rx.subscriptions.CompositeSubscription

@PerActivity
open class ToolbarPresenter @Inject constructor() :
    TimePickerDialog.OnTimeSetListener {

    /**
     * Holds every subscription made in initialize; clear releases them but leaves the composite
     * usable for a later initialize.
     */
    private val subscription = CompositeSubscription()

    /**
     * Set only by initialize, so calling getModel, onTimeSet or editAlarmTime before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarModel: ToolbarModel
    private lateinit var view: ToolbarView

    open fun initialize(
        dayOfWeek: DayOfWeek,
        title: String,
        hourOfDay: Int,
        minute: Int,
        view: ToolbarView
    ) {
        this.toolbarModel = ToolbarModel(
            dayOfWeek = dayOfWeek,
            title = title,
            hourOfDay = hourOfDay,
            minute = minute
        )

        // Assigned before showTime, which reads view.context and writes through view.showTime.
        this.view = view
        view.showTitle(title)
        showTime()
        view.updateWeekdayCheck(dayOfWeek)
        observeWeekdayChanges()

        // Title edits only update the model and are not echoed back to the view.
        view.titleChangeObservable
            .subscribe {
                toolbarModel = toolbarModel.copy(title = it)
            }
            .addTo(subscription)

        // The tap carries no value; it only opens the picker.
        view.timeChangeObservable
            .subscribe { editAlarmTime() }
            .addTo(subscription)
    }

    /**
     * Each observable rewrites a single flag through a nested copy and leaves the other days, the
     * title and the time alone. For example, a false from tuesdayCheckObservable on a
     * Monday-and-Tuesday alarm leaves only monday set.
     */
    private fun observeWeekdayChanges() {
        view.run {
            mondayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(monday = it)
                    )
                }
                .addTo(subscription)
            tuesdayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(tuesday = it)
                    )
                }
                .addTo(subscription)
            wednesdayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(wednesday = it)
                    )
                }
                .addTo(subscription)
            thursdayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(thursday = it)
                    )
                }
                .addTo(subscription)
            fridayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(friday = it)
                    )
                }
                .addTo(subscription)
            saturdayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(saturday = it)
                    )
                }
                .addTo(subscription)
            sundayCheckObservable
                .subscribe {
                    toolbarModel = toolbarModel.copy(
                        dayOfWeek = toolbarModel.dayOfWeek.copy(sunday = it)
                    )
                }
                .addTo(subscription)
        }
    }

    /**
     * The device's 24-hour setting chooses the format: a 24-hour time has a null marker, and a
     * 12-hour time comes with the marker from AlarmExtention.createMarker.
     */
    private fun showTime() = toolbarModel.run {
        val time: String
        val marker: String?

        if (DateFormat.is24HourFormat(view.context)) {
            time = AlarmExtention.createTime24hFormat(hourOfDay, minute)
            marker = null
        } else {
            time = AlarmExtention.createTime12hFormat(hourOfDay, minute)
            marker = AlarmExtention.createMarker(hourOfDay, minute)
        }

        view.showTime(time, marker)
    }

    /**
     * Inside this method, view is the TimePicker parameter, but showTime still reads the
     * presenter's own view field.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        toolbarModel = toolbarModel.copy(hourOfDay = hourOfDay, minute = minute)

        showTime()
    }

    open fun getModel(): ToolbarModel = toolbarModel

    /**
     * The picker opens at the model's current time and follows the device's 24-hour setting.
     */
    open fun editAlarmTime() {
        // From Lollipop on, the dialog uses the AppTheme_TimePicker style; older versions get the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TimePickerDialog(
                view.context,
                R.style.AppTheme_TimePicker,
                this,
                toolbarModel.hourOfDay,
                toolbarModel.minute,
                DateFormat.is24HourFormat(view.context)
            )
                .show()
        } else {
            TimePickerDialog(
                view.context,
                this,
                toolbarModel.hourOfDay,
                toolbarModel.minute,
                DateFormat.is24HourFormat(view.context)
            )
                .show()
        }
    }

    /**
     * Afterwards, view emissions no longer reach the model, but the model and view stay set, so
     * getModel still returns the last state.
     */
    open fun unsubscribe() {
        subscription.clear()
    }

    /**
     * The show and update methods render the model, and each observable reports one kind of user
     * edit to the presenter.
     */
    interface ToolbarView : MvpView {

        fun showTime(time: String, marker: String?)

        fun showTitle(title: String)

        fun updateWeekdayCheck(dayOfWeek: DayOfWeek)

        val titleChangeObservable: Observable<String>

        val timeChangeObservable: Observable<Void>

        val mondayCheckObservable: Observable<Boolean>

        val tuesdayCheckObservable: Observable<Boolean>

        val wednesdayCheckObservable: Observable<Boolean>

        val thursdayCheckObservable: Observable<Boolean>

        val fridayCheckObservable: Observable<Boolean>

        val saturdayCheckObservable: Observable<Boolean>

        val sundayCheckObservable: Observable<Boolean>
    }
}
