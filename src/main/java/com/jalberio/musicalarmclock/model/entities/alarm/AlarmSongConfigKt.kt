/*
 * Default end and start volumes for AlarmSongConfig, both within its 0–1 check.
 */
package com.jalberio.musicalarmclock.model.entities.alarm

const val DEFAULT_END_VOLUME = 1f
const val DEFAULT_START_VOLUME = 0.4f
