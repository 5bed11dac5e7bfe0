/*
 * Looks up audio metadata through the MediaStore content provider: a title from a file path, or a
 * file path from a content Uri. Each method runs a one-column query and passes the cursor to a
 * shared helper that reads the first row, logs any failure and closes the cursor.
 */
package com.jalberio.musicalarmclock.media.music.data

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import javax.inject.Inject
import timber.log.Timber

class LocalMusicDataHelper @Inject
constructor(private val context: Context) {

    fun getMusicTitle(filePath: String): String? {

        val proj = arrayOf(MediaStore.Audio.Media.TITLE)
        // The path is passed as a bound argument, and it must equal the stored data path exactly.
        val selection = "${MediaStore.Audio.Media.DATA}= ?"

        val cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                proj, selection, arrayOf(filePath), null)

        return cursor.getFirstValue(MediaStore.Audio.Media.TITLE)
    }

    fun getMusicRealPath(ringtone: Uri): String? {
        val proj = arrayOf(MediaStore.Audio.Media.DATA)

        val cursor = context.contentResolver.query(ringtone, proj, null, null, null)
        return cursor.getFirstValue(MediaStore.Audio.Media.DATA)
    }

    // Returns null when there is no row or no such column, because the throw is caught and logged;
    // the cursor is closed in every case.
    private fun Cursor.getFirstValue(columnName: String): String? {
        var value: String? = null
        try {
            this.moveToFirst()
            val index = this.getColumnIndexOrThrow(columnName)
            value = this.getString(index)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            this.close()
        }

        return value
    }
}
