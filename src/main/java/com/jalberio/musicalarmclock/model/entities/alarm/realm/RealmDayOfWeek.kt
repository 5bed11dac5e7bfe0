/*
 * Realm-stored weekday flags. Defaults on every parameter give Kotlin the no-argument constructor
 * that Realm needs to create instances.
 */
package com.jalberio.musicalarmclock.model.entities.alarm.realm

import io.realm.RealmObject

open class RealmDayOfWeek(
    var isSunday: Boolean = false,
    var isMonday: Boolean = false,
    var isTuesday: Boolean = false,
    var isWednesday: Boolean = false,
    var isThursday: Boolean = false,
    var isFriday: Boolean = false,
    var isSaturday: Boolean = false
) : RealmObject()
