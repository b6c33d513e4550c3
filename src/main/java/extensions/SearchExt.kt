/*
 * Context extensions that forward to AppUtils2 for the settings object and for the favourite and
 * in-app folder paths read through the DAOs passed in.
 */
package extensions

import android.content.Context
import app.data.dao.FavoriteDao
import app.data.dao.FolderInAppDao
import app.settings.Settings
import app.util.AppUtils2

/**
 * The app's settings (the one config object).
 */
fun Context.getConfig(): Settings = AppUtils2.getConfig(this)

fun Context.getFavorites(favoriteDao: FavoriteDao): ArrayList<String> = AppUtils2.getFavoritePaths(this, favoriteDao)

fun Context.getInAppFolders(folderInAppDao: FolderInAppDao): ArrayList<String> = AppUtils2.getFolderInAppPaths(this, folderInAppDao)
