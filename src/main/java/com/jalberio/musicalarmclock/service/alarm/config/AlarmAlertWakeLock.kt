package com.jalberio.musicalarmclock.service.alarm.config

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the CPU awake while an alarm rings: one partial wake lock, taken once and released once.
 */
object AlarmAlertWakeLock {

    private const val WAKE_LOCK_TAG = "MusicAlarmClock:AlarmAlertWakeLock"

    private var cpuWakeLock: PowerManager.WakeLock? = null

    fun acquireCpuWakeLock(context: Context) {
        if (cpuWakeLock != null) return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG).apply { acquire() }
    }

    fun releaseCpuLock() {
        cpuWakeLock?.release()
        cpuWakeLock = null
    }
}
