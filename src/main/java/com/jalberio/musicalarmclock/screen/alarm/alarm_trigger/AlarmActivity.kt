/*
 * Shows a triggered alarm over the lock screen and forwards the dismiss and snooze taps to
 * AlarmPresenter as Rx streams. The presenter drives the screen through the AlarmView callbacks:
 * the alarm label, a loading or playing music state, and finish. onCreate sets the window flags,
 * runs the base setup and then hands the alarm id from the intent to the presenter.
 */
package com.jalberio.musicalarmclock.screen.alarm.alarm_trigger

import android.os.Bundle
import android.support.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.AlarmExtention
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.mvp_base.MvpActivity
import com.jakewharton.rxbinding.view.clicks
import kotlinx.android.synthetic.main.activity_alarm.*
import javax.inject.Inject
import rx.Observable

class AlarmActivity : MvpActivity<AlarmPresenter>(), AlarmPresenter.AlarmView {

    @Inject
    lateinit var mAlarmPresenter: AlarmPresenter

    override fun getMainLayout() = R.layout.activity_alarm

    override fun onCreate(savedInstanceState: Bundle?) {

        // These flags let the activity wake the device, show over the keyguard and keep the screen
        // on while ringing. They are added before super.onCreate so they are in place before the
        // base setup runs.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or is not an Int.
        val alarmId = intent.getSerializableExtra(IntentCreator.KEY_ALARM_ID) as Int

        // presenter resolves through getPresenter to the lateinit injected field, which throws if
        // it is read before injection.
        presenter.initialize(alarmId)
    }

    override fun injectDagger() {
        activityComponent.inject(this)
    }

    override fun getPresenter(): AlarmPresenter
        = mAlarmPresenter

    override fun setAlarm(alarm: Alarm) {
        alarm_title.text = AlarmExtention.formatAlarmLabel(this, alarm)
    }

    override fun dismissObservable(): Observable<Unit> =
            dismissButton.clicks()

    override fun snoozeObservable(): Observable<Unit> =
            snoozeButton.clicks()

    override fun showLoadingState() {
        // Animates the visibility swap of the children inside musicLayout.
        TransitionManager.beginDelayedTransition(musicLayout)
        musicContent.visibility = View.GONE
        musicPlaceholder.visibility = View.VISIBLE
    }

    /**
     * Mirror of showLoadingState: the content is shown and the placeholder hidden.
     */
    override fun showPlayingState() {
        TransitionManager.beginDelayedTransition(musicLayout)
        musicContent.visibility = View.VISIBLE
        musicPlaceholder.visibility = View.GONE
    }
}
