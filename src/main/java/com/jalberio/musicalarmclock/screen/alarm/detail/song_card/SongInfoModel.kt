/*
 * Carries one chosen song: its source type, the code that identifies it, and its display name.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card

import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType

data class SongInfoModel(val alarmSongType: AlarmSongType,
                         val alarmSongCode: String,
                         val alarmSongName: String)
