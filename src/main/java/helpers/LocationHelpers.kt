/*
 * Context helpers for the location screen that forward to AppUtils2. config builds a new
 * LocationConfig on every access, and useRecycleBin reads the setting afresh each time.
 */
package helpers

import android.content.Context
import app.data.dao.MediumDao
import app.util.AppUtils2

/**
 * The settings the location screen reads.
 */
class LocationConfig(private val context: Context) {
    val useRecycleBin: Boolean
        get() = AppUtils2.config(context).isUnderFolder()
}

val Context.config: LocationConfig
    get() = LocationConfig(this)

/**
 * Deletes the file and its media row.
 */
fun Context.deleteDBPath(mediumDao: MediumDao, path: String) = AppUtils2.deleteMedium(this, mediumDao, path)
