package com.jalberio.musicalarmclock.service.alarm

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.time.Duration

/**
 * The host side of a ringing alarm in the tests: alarms stored through the app's graph, fired the
 * way AlarmManager fires them, the MediaPlayers the app creates and what they play.
 */
class Ringing {

    val app: Application get() = RuntimeEnvironment.getApplication()
    val ringtone: Uri = Uri.parse("content://media/internal/audio/media/12")
    val defaultAlarm: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
    val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    /** The app's computation scheduler: its timers wait until the test moves this clock on. */
    val clock = TestScheduler()
    private val players = mutableListOf<MediaPlayer>()
    private val services = mutableListOf<ServiceController<AlarmService>>()

    /** Call in @Before: the host, the clocks, and a ringtone that prepares in 100 ms. */
    fun setUp() {
        TestSupport.prepareHost()
        RxJavaHooks.setOnComputationScheduler { clock }
        // Frames only as the looper's clock moves, so that animations (the 45 s volume rise, a
        // progress bar) do not run the clock on by themselves.
        ShadowChoreographer.setPaused(true)
        addSound(ringtone, 100)
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    /** Call in @After: ends every service still running, so the wake lock is let go. */
    fun tearDown() {
        services.forEach { it.destroy() }
        ShadowMediaPlayer.setCreateListener(null)
        RxJavaHooks.reset()
    }

    /** A sound the host can play, prepared after [preparationMs] (never when negative). */
    fun addSound(uri: Uri, preparationMs: Int) =
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), MediaInfo(60_000, preparationMs))

    fun ringtoneConfig(vibrate: Boolean = true, startVolume: Float = 0.4f, endVolume: Float = 1f) =
            AlarmSongConfig(AlarmSongType.Ringtone.number, ringtone.toString(), "Bells", vibrate, true, endVolume, startVolume)

    /** Saves an alarm through the app, which schedules it. */
    fun store(config: AlarmSongConfig = ringtoneConfig(), days: DayOfWeek = DayOfWeek(), enabled: Boolean = true): Alarm {
        val dataManager = TestSupport.graph.alarmDataManager()
        val alarm = Alarm(dataManager.createNewAlarm().id, label = "Wake up", isEnabled = enabled, dayOfWeek = days,
                alarmSongConfig = config)
        return dataManager.addOrUpdateAlarm(alarm).toBlocking().value()
    }

    /** The alarms AlarmManager holds, by alarm id. */
    fun scheduled() = shadowOf(alarmManager).scheduledAlarms.associateBy {
        shadowOf(it.operation!!).savedIntent.getSerializableExtra(IntentCreator.KEY_ALARM_ID) as Int
    }

    /** Sends the alarm's scheduled PendingIntent and starts the service it asks for. */
    fun fire(alarm: Alarm): ServiceController<AlarmService> {
        scheduled().getValue(alarm.id).operation!!.send()
        val intent = shadowOf(app).nextStartedService
        return Robolectric.buildService(AlarmService::class.java, intent).create().startCommand(0, 1)
                .also { services.add(it); clock.triggerActions() }
    }

    /** Opens the alarm screen through the ringing service's full-screen intent. */
    fun openScreen(service: ServiceController<AlarmService>): AlarmActivity {
        shadowOf(service.get()).lastForegroundNotification.fullScreenIntent.send()
        return Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Gives the next intent started for AlarmService to the running [service]. */
    fun deliver(service: ServiceController<AlarmService>) {
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
    }

    /** Moves the main looper's clock on, a frame's worth at a time. */
    fun advance(ms: Long) {
        for (step in 0 until ms step 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16, ms - step)))
    }

    /** The address of every sound playing now. */
    fun sounding(): List<Uri> = players.map { shadowOf(it) }
            .filter { it.state == ShadowMediaPlayer.State.STARTED }.map { it.sourceUri }

    fun playerOf(uri: Uri): ShadowMediaPlayer = players.map { shadowOf(it) }.last { it.sourceUri == uri }
}
