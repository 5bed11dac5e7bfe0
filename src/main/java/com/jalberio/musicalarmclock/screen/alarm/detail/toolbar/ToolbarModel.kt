package com.jalberio.musicalarmclock.screen.alarm.detail.toolbar

import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek

/**
 * Immutable snapshot of the toolbar's alarm state, replaced through copy by the presenter.
 */
data class ToolbarModel(
    val dayOfWeek: DayOfWeek,
    val title: String,
    val hourOfDay: Int,
    val minute: Int
)
