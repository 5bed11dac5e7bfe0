/*
 * Gives the system default alarm sound Uri and its title through the application instance, with no
 * injection; both are looked up again on every property access.
 */
package com.jalberio.musicalarmclock.media.music.data

import android.media.RingtoneManager
import android.net.Uri
import com.jalberio.musicalarmclock.AlarmApplication

object RingtoneHelper {

    val defaultRingtone: Uri
        get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

    val ringtoneTitle: String
        get() {
            val ringtone = RingtoneManager.getRingtone(AlarmApplication.getInstance(), defaultRingtone)
            return ringtone.getTitle(AlarmApplication.getInstance())
        }
}
