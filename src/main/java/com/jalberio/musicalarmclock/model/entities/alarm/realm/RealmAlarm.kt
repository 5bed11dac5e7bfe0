/*
 * Realm-persisted alarm holding its time, label, enabled state, last-update timestamp and links to
 * its weekday flags and sound settings. Realm builds instances through the empty constructor,
 * while the secondary constructor assigns every field at once.
 */
package com.jalberio.musicalarmclock.model.entities.alarm.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class RealmAlarm() : RealmObject() {

    constructor(
        id: Int,
        timeHour: Int,
        timeMinute: Int,
        label: String,
        isEnabled: Boolean,
        lastUpdate: Long,
        dayOfWeek: RealmDayOfWeek,
        alarmSongConfig: RealmAlarmSongConfig
    ) : this() {
        this.id = id
        this.timeHour = timeHour
        this.timeMinute = timeMinute
        this.label = label
        this.isEnabled = isEnabled
        this.lastUpdate = lastUpdate
        this.dayOfWeek = dayOfWeek
        this.alarmSongConfig = alarmSongConfig
    }

    @Required
    @PrimaryKey
    var id: Int? = null
    var timeHour: Int? = null
    var timeMinute: Int? = null
    var label: String? = null
    var isEnabled: Boolean? = null
    var dayOfWeek: RealmDayOfWeek? = null
    var lastUpdate: Long? = null
    var alarmSongConfig: RealmAlarmSongConfig? = null
}
