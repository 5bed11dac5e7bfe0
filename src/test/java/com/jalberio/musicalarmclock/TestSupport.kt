package com.jalberio.musicalarmclock

import android.app.Activity
import android.media.RingtoneManager
import android.os.Looper
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Shared helpers of the tests: the app's own graph, the main looper, the launcher. */
object TestSupport {

    val app: AlarmApplication get() = AlarmApplication.getInstance()

    val graph get() = app.applicationComponent

    /**
     * What a device has and Robolectric lacks: a playable default alarm sound. Clock in 24-hour
     * format so that times read the same on every machine.
     */
    fun prepareHost() {
        val context = RuntimeEnvironment.getApplication()
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, alarmSound), ShadowMediaPlayer.MediaInfo(60_000, 0))
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
    }

    /** Runs what is due on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and background threads run until [condition] holds, for 10 s at most. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Starts the manifest's launcher activity, the way the system starts the app. */
    fun startLauncher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get().also { idle() }
    }
}
