/*
 * Realm-persisted sound settings: an integer source type, a song code and display name, vibrate
 * and shuffle flags, and start and end volumes. Every field is @Required, so each must be non-null
 * before saving.
 */
package com.jalberio.musicalarmclock.model.entities.alarm.realm

import android.support.annotation.FloatRange
import io.realm.RealmObject
import io.realm.annotations.Required

open class RealmAlarmSongConfig() : RealmObject() {

    /**
     * endVolume comes before startVolume, the reverse of the field order, so positional callers
     * must match it. The 0.0 to 1.0 ranges are lint hints and are not checked at runtime.
     */
    constructor(
        alarmSongType: Int,
        alarmSongCode: String,
        alarmSongName: String,
        vibrate: Boolean,
        shuffle: Boolean,
        @FloatRange(from = 0.0, to = 1.0) endVolume: Float,
        @FloatRange(from = 0.0, to = 1.0) startVolume: Float
    ) : this() {
        this.alarmSongType = alarmSongType
        this.alarmSongCode = alarmSongCode
        this.alarmSongName = alarmSongName
        this.vibrate = vibrate
        this.shuffle = shuffle
        this.endVolume = endVolume
        this.startVolume = startVolume
    }

    @Required
    var alarmSongType: Int? = null
    @Required
    var alarmSongCode: String? = null
    @Required
    var alarmSongName: String? = null
    @Required
    var vibrate: Boolean? = null
    @Required
    var shuffle: Boolean? = null
    @Required
    @FloatRange(from = 0.0, to = 1.0)
    var startVolume: Float? = null
    @Required
    @FloatRange(from = 0.0, to = 1.0)
    var endVolume: Float? = null
}
