/*
 * Android service that hands each start intent to AlarmActionsManager. It injects the manager when
 * created, then reads the alarm id and action flags from every intent and routes them to start,
 * dismiss or snooze. Destroying the service also dismisses the alarm.
 */
package com.jalberio.musicalarmclock.service.alarm

import android.app.Service
import android.content.Intent
import android.os.Binder

import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.di.modules.ServiceModule

import javax.inject.Inject

class AlarmService : Service() {

  private val mBinder = LocalBinder()

  @Inject lateinit var alarmActionsManager : AlarmActionsManager

  override fun onCreate() {
    super.onCreate()
    val applicationComponent = AlarmApplication.getInstance()
        .applicationComponent
    applicationComponent.serviceComponent(ServiceModule(this))
        .inject(this)
  }

  override fun onStartCommand(intent: Intent,
      flags: Int,
      startId: Int): Int {
    // The alarm id extra is required; a missing or non-Int value makes this cast throw.
    val alarmId = intent.getSerializableExtra(IntentCreator.KEY_ALARM_ID) as Int
    val alarmDismiss = intent.getBooleanExtra(IntentCreator.KEY_DISMISS,false)
    val alarmSnooze = intent.getBooleanExtra(IntentCreator.KEY_SNOOZE,false)
    intent.getStringExtra(IntentCreator.KEY_FLAG)

    alarmActionsManager.initialize(alarmId)

    // Dismiss and snooze together are rejected. An intent with neither flag starts the alarm.
    if (alarmDismiss && alarmSnooze) {
      throw IllegalStateException()
    } else if (alarmDismiss) {
      alarmActionsManager.dismissAlarm()
    } else if (alarmSnooze) {
      alarmActionsManager.snoozeAlarm()
    } else {
      alarmActionsManager.startAlarm()
    }

    // Not sticky: after killing the service, the system does not recreate it with a null intent.
    return Service.START_NOT_STICKY
  }

  override fun onDestroy() {
    alarmActionsManager.dismissAlarm()
    super.onDestroy()
  }

  override fun onBind(intent: Intent): LocalBinder = mBinder

  inner class LocalBinder : Binder() {
    val service : AlarmService
      get() = this@AlarmService
  }


}
