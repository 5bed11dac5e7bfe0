/*
 * Vibration timing in milliseconds, which Vibrator.vibrate reads as delay, on, off.
 */
package com.jalberio.musicalarmclock.service.alarm.config

val VIBRATE_PATTERN = longArrayOf(1200, 800, 1200)
