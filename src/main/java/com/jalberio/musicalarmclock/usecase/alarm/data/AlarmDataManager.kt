/*
 * Keeps stored alarms and their system triggers in step: every write through AlarmDBHelper is
 * followed by AlarmSchedulerManager scheduling or cancelling that alarm. At startup,
 * setupAllAlarms reads the current list, disables stale enabled one-time alarms in storage, and
 * schedules the rest.
 */
package com.jalberio.musicalarmclock.usecase.alarm.data

import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmSchedulerManager

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.Single

@Singleton
open class AlarmDataManager @Inject constructor(
    private val alarmDBHelper: AlarmDBHelper,
    private val alarmSchedulerManager: AlarmSchedulerManager
) {

    open fun getAlarms(): Observable<List<Alarm>> {
        return alarmDBHelper.getAlarms()
    }

    open fun deleteAlarm(alarm: Alarm) {
        // The system trigger is cancelled before the record is removed, while the alarm object
        // still describes what was scheduled.
        alarmSchedulerManager.cancelAlarm(alarm)
        alarmDBHelper.deleteAlarm(alarm)
    }

    open fun setupAllAlarms() {
        // first() takes only the list emitted at subscription time, so later emissions do not
        // reschedule everything again.
        getAlarms().first().subscribe({
            // The disabled alarms are removed from the list before scheduling. They were only
            // updated in storage, so nothing is scheduled for them here.
            it.subtract(it.disableOldAlarms())
                .forEach { alarmSchedulerManager.setupAlarm(it) }
        })
    }

    // Disables enabled one-time alarms that are a day or more past their last update and returns them
    private fun List<Alarm>.disableOldAlarms(): List<Alarm> {
        val oldAlarms = this.filterNot { it.repeatWeekly || !it.isEnabled }
            .filterNot { it.hasPassedLessThen1Day() }
        oldAlarms.forEach {
            alarmDBHelper.changeEnableState(it, false)
        }
        return oldAlarms
    }

    private fun Alarm.hasPassedLessThen1Day() =
        (this.whenWillTrigger().timeInMillis - this.lastUpdate) < 24 * 60 * 60 * 1000L

    open fun updateAlarmAfterTrigger(alarm: Alarm) {
        // A weekly alarm is scheduled again for its next trigger. A one-time alarm is disabled,
        // and changeEnableState then cancels it through setupAlarm.
        if (alarm.repeatWeekly) {
            alarmSchedulerManager.setupAlarm(alarm)
        } else {
            changeEnableState(alarm, false)
        }
    }

    open fun createNewAlarm() = alarmDBHelper.createNewAlarm()

    open fun addOrUpdateAlarm(alarm: Alarm): Single<Alarm> {
        // fromCallable delays the storage write until the Single is subscribed. The map then emits
        // the passed alarm, not the helper's result.
        return Single.fromCallable { alarmDBHelper.addOrUpdateAlarm(alarm) }
            .map { alarm }
            .doOnSuccess { alarmSchedulerManager.setupAlarm(it) }
    }

    open fun changeEnableState(alarm: Alarm, isEnable: Boolean) =
        alarmDBHelper.changeEnableState(alarm, isEnable)
            .also {
                // setupAlarm checks isEnabled on the returned alarm, so one call covers both
                // scheduling and cancelling.
                alarmSchedulerManager.setupAlarm(it)
            }

    open fun findAlarm(alarmId: Int) = alarmDBHelper.findAlarm(alarmId)
}
