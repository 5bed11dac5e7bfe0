/*
 * Tag passed with every alarm intent built by AlarmScheduler.
 */
@file:JvmName("AlarmSchedulerKt")

package com.jalberio.musicalarmclock.usecase.alarm.scheduler

const val TAG: String = "AlarmScheduler"
