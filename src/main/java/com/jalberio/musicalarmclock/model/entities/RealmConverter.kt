/*
 * Converts alarms in both directions between the plain Alarm model and its Realm-backed form.
 * createAlarm reads a RealmAlarm and builds an Alarm, handing the nested day-of-week and song
 * settings to the private toNormalObject overloads. realmFromAlarm does the reverse through the
 * toRealmObject overloads. The class holds no state, so one injected instance can serve any number
 * of conversions in any order. Each field is copied by name, with no change to its value.
 */
package com.jalberio.musicalarmclock.model.entities

import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmAlarm
import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmAlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmDayOfWeek

import javax.inject.Inject

open class RealmConverter @Inject constructor() {

    /**
     * Every value read from the Realm side is forced non-null with !!, including the nested
     * dayOfWeek and alarmSongConfig. A RealmAlarm missing any of them makes this throw instead of
     * producing an Alarm with defaults.
     */
    fun createAlarm(realmAlarm: RealmAlarm) =
            Alarm(
                    id = realmAlarm.id!!,
                    timeHour = realmAlarm.timeHour!!,
                    timeMinute = realmAlarm.timeMinute!!,
                    label = realmAlarm.label!!,
                    isEnabled = realmAlarm.isEnabled!!,
                    lastUpdate = realmAlarm.lastUpdate!!,
                    dayOfWeek = toNormalObject(realmAlarm.dayOfWeek!!),
                    alarmSongConfig = toNormalObject(realmAlarm.alarmSongConfig!!)
            )

    /**
     * Unlike the other fields, the seven day flags are copied without !!. Each is-prefixed Realm
     * flag maps to the unprefixed name in DayOfWeek.
     */
    private fun toNormalObject(realmDayOfWeek: RealmDayOfWeek) =
            DayOfWeek(
                    sunday = realmDayOfWeek.isSunday,
                    monday = realmDayOfWeek.isMonday,
                    tuesday = realmDayOfWeek.isTuesday,
                    wednesday = realmDayOfWeek.isWednesday,
                    thursday = realmDayOfWeek.isThursday,
                    friday = realmDayOfWeek.isFriday,
                    saturday = realmDayOfWeek.isSaturday
            )

    /**
     * All seven song settings are asserted non-null. The volumes are then checked again by the
     * AlarmSongConfig init block, which rejects values outside 0 to 1.
     */
    private fun toNormalObject(realmAlarmSongConfig: RealmAlarmSongConfig) =
            AlarmSongConfig(
                    alarmSongType = realmAlarmSongConfig.alarmSongType!!,
                    alarmSongCode = realmAlarmSongConfig.alarmSongCode!!,
                    alarmSongName = realmAlarmSongConfig.alarmSongName!!,
                    vibrate = realmAlarmSongConfig.vibrate!!,
                    shuffle = realmAlarmSongConfig.shuffle!!,
                    endVolume = realmAlarmSongConfig.endVolume!!,
                    startVolume = realmAlarmSongConfig.startVolume!!
            )

    /**
     * This is the inverse of createAlarm: it builds a new RealmAlarm from the Alarm's values and
     * converts the nested objects with the toRealmObject overloads.
     */
    fun realmFromAlarm(alarm: Alarm): RealmAlarm {
        return RealmAlarm(
                id = alarm.id,
                timeHour = alarm.timeHour,
                timeMinute = alarm.timeMinute,
                label = alarm.label,
                isEnabled = alarm.isEnabled,
                lastUpdate = alarm.lastUpdate,
                dayOfWeek = toRealmObject(alarm.dayOfWeek),
                alarmSongConfig = toRealmObject(alarm.alarmSongConfig)
        )
    }

    /**
     * Day flags go back to their is-prefixed Realm names, mirroring toNormalObject.
     */
    private fun toRealmObject(dayOfWeek: DayOfWeek) =
            RealmDayOfWeek(
                    isSunday = dayOfWeek.sunday,
                    isMonday = dayOfWeek.monday,
                    isTuesday = dayOfWeek.tuesday,
                    isWednesday = dayOfWeek.wednesday,
                    isThursday = dayOfWeek.thursday,
                    isFriday = dayOfWeek.friday,
                    isSaturday = dayOfWeek.saturday
            )

    /**
     * Song settings are copied across unchanged, with the same names on both sides.
     */
    private fun toRealmObject(alarmSongConfig: AlarmSongConfig) =
            RealmAlarmSongConfig(
                    alarmSongType = alarmSongConfig.alarmSongType,
                    alarmSongCode = alarmSongConfig.alarmSongCode,
                    alarmSongName = alarmSongConfig.alarmSongName,
                    vibrate = alarmSongConfig.vibrate,
                    shuffle = alarmSongConfig.shuffle,
                    endVolume = alarmSongConfig.endVolume,
                    startVolume = alarmSongConfig.startVolume
            )

}
