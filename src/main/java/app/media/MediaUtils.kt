/*
 * Formats a count of seconds as a clock string and reads typed cursor columns by name.
 */
package app.media

import android.annotation.SuppressLint
import android.database.Cursor
import java.util.Locale

fun formatDuration(duration: Int): String {
    val s = StringBuilder(8)
    val hr = duration / 3600
    val min = duration % 3600 / 60
    val sec = duration % 60
    // Hours appear only from one hour up: 3725 gives 01:02:05, while 125 gives 02:05.
    if (duration >= 3600) {
        s.append(String.format(Locale.getDefault(), "%02d", hr)).append(":")
    }
    s.append(String.format(Locale.getDefault(), "%02d", min)).append(":")
    s.append(String.format(Locale.getDefault(), "%02d", sec))
    return s.toString()
}

/**
 * Suppresses the lint warning that getColumnIndex may return -1 for an unknown column name.
 */
@SuppressLint("Range")
fun Cursor.getIntColumn(columnName: String): Int = getInt(getColumnIndex(columnName))

@SuppressLint("Range")
fun Cursor.getLongColumn(columnName: String): Long = getLong(getColumnIndex(columnName))

@SuppressLint("Range")
fun Cursor.getStringColumn(columnName: String): String? = getString(getColumnIndex(columnName))
