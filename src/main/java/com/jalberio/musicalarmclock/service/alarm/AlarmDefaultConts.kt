package com.jalberio.musicalarmclock.service.alarm

/**
 * Default time for timeout of alarm
 */
const val DEFAULT_ALARM_TIMEOUT: Long = 10

/**
 * Default time for snooze of alarm
 */
const val DEFAULT_ALARM_SNOOZE_TIME = 10
