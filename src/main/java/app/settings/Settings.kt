/*
 * Typed accessors over a private SharedPreferences file named gallery_settings. Every read goes
 * straight to the file and every setter applies its own edit, so nothing is cached here.
 * Per-folder values use a key prefix plus the lower-cased path, so folder settings ignore case.
 * Several methods are alternate names that return the same value as another member.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

/**
 * The gallery's stored settings: recycle bin, SD card access, hidden and excluded folders and the
 * per-folder flags, kept in one SharedPreferences file.
 */
class Settings(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("gallery_settings", Context.MODE_PRIVATE)

    var showHiddenMedia: Boolean
        get() = prefs.getBoolean("show_hidden_media", false)
        set(value) = prefs.edit().putBoolean("show_hidden_media", value).apply()

    /**
     * Defaults to empty; getString's nullable result is folded into that default too.
     */
    var treeUri: String
        get() = prefs.getString("tree_uri", "") ?: ""
        set(value) = prefs.edit().putString("tree_uri", value).apply()

    var sdCardPath: String
        get() = prefs.getString("sd_card_path", "") ?: ""
        set(value) = prefs.edit().putString("sd_card_path", value).apply()

    var keepLastModified: Boolean
        get() = prefs.getBoolean("keep_last_modified", true)
        set(value) = prefs.edit().putBoolean("keep_last_modified", value).apply()

    /**
     * Read-only alias of keepLastModified, which defaults to true.
     */
    val isPreserveLastModified: Boolean get() = keepLastModified

    var useRecycleBin: Boolean
        get() = prefs.getBoolean("use_recycle_bin", true)
        set(value) = prefs.edit().putBoolean("use_recycle_bin", value).apply()

    fun isRecycleBinEnabled(): Boolean = useRecycleBin

    fun isUnderFolder(): Boolean = useRecycleBin

    fun needsSafAccess(): Boolean = useRecycleBin

    fun keepLastModified(): Boolean = keepLastModified

    fun sdCardPath(): String = sdCardPath

    fun isDirectoryCacheEnabled(): Boolean = prefs.getBoolean("directory_cache", true)

    /**
     * The returned set may be the one SharedPreferences holds, so callers should copy it before
     * changing it.
     */
    fun getSavedFolders(): Set<String> = prefs.getStringSet("saved_folders", emptySet()) ?: emptySet()

    fun getTempFolderPath(): String = prefs.getString("temp_folder_path", "") ?: ""

    fun getDirectoryFlags(): Int = prefs.getInt("directory_flags", 0)

    /**
     * E.g. /storage/emulated/0/DCIM reads the key folder_flags_/storage/emulated/0/dcim; an unset
     * key gives 0.
     */
    fun getFolderFlags(path: String): Int = prefs.getInt("folder_flags_${path.lowercase()}", 0)

    fun getPathFlags(path: String): Int = prefs.getInt("path_flags_${path.lowercase()}", 0)

    fun getGroupingFlags(path: String): Int = prefs.getInt("group_${path.lowercase()}", 0)

    fun getFolderGrouping(path: String): Int = getGroupingFlags(path)

    /**
     * A folder without its own sort_ key falls back to sort_default, then to 0, so a new folder
     * follows the global sort until it is given one.
     */
    fun getSortingFlags(path: String): Int = prefs.getInt("sort_${path.lowercase()}", prefs.getInt("sort_default", 0))

    fun getFolderSorting(path: String): Int = getSortingFlags(path)

    /**
     * An unset filter defaults to 0xFF, the low eight bits set; the extra filter below uses the
     * same default.
     */
    fun getFilterFlags(path: String): Int = prefs.getInt("filter_${path.lowercase()}", 0xFF)

    fun getExtraFilterFlags(path: String): Int = prefs.getInt("extra_filter_${path.lowercase()}", 0xFF)

    /**
     * Starts at 1 when nothing has been stored.
     */
    fun getLaunchCount(): Int = prefs.getInt("launch_count", 1)

    fun getIgnoredPaths(): Set<String> = prefs.getStringSet("ignored_paths", emptySet()) ?: emptySet()

    fun getIncludedFolders(): Set<String> = prefs.getStringSet("included_folders", emptySet()) ?: emptySet()

    fun getExcludedFolders(): Set<String> = prefs.getStringSet("excluded_folders", emptySet()) ?: emptySet()

    fun getHiddenFolders(): Set<String> = prefs.getStringSet("hidden_folders", emptySet()) ?: emptySet()

    /**
     * Case is ignored but the whole path must match: an excluded /DCIM covers /dcim but not
     * /DCIM/Camera.
     */
    fun isExcludedFolder(path: String): Boolean = getExcludedFolders().any { path.equals(it, true) }

    /**
     * An album counts as hidden exactly when it is in the excluded set; the hidden_folders set is
     * not consulted.
     */
    fun isHiddenAlbum(path: String): Boolean = isExcludedFolder(path)

    fun getKnownFolders(): Set<String> = prefs.getStringSet("known_folders", emptySet()) ?: emptySet()

    /**
     * A fresh HashSet is stored, so later changes to the caller's set do not reach the saved
     * value.
     */
    fun setKnownFolders(folders: Set<String>) = prefs.edit().putStringSet("known_folders", HashSet(folders)).apply()

    /**
     * The same value as primaryStoragePath: the external storage root without a trailing slash.
     */
    fun getInternalStoragePath(): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
}
