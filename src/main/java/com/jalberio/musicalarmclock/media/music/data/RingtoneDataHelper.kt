/*
 * Wraps RingtoneManager with the injected context to give the system default alarm sound Uri and a
 * display title for any ringtone Uri.
 */
package com.jalberio.musicalarmclock.media.music.data

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import javax.inject.Inject

open class RingtoneDataHelper @Inject
constructor(private val context: Context) {

    open val defaultRingtone: Uri
        get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

    open fun getRingtoneTitle(ringtone: Uri): String? {
        return RingtoneManager.getRingtone(context, ringtone).getTitle(context)
    }
}
