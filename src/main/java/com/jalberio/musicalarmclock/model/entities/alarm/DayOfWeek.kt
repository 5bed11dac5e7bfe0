/*
 * Immutable set of seven weekday flags; every unset day is false, so DayOfWeek() selects no days.
 */
package com.jalberio.musicalarmclock.model.entities.alarm

data class DayOfWeek(
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false
)
