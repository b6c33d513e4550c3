/*
 * Base activity that subclasses share for preferences, routing, permission checks, DAOs and
 * deleting media. Every lateinit field must be assigned from outside this class before first use,
 * or reading it throws UninitializedPropertyAccessException. Deletion is split across two calls:
 * deleteUris stores the caller's callback in a companion field and opens the system delete
 * request, then onActivityResult matches deleteRequestCode, clears the field and reports the
 * outcome. onCreate makes the status bar transparent and lays content out behind it.
 */
package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import app.data.dao.DirectoryDao
import app.data.dao.FavoriteDao
import app.data.dao.FolderInAppDao
import app.data.dao.DateTakenDao
import app.data.dao.MediumBasicDao
import app.data.dao.MediumDao
import app.data.dao.SearchDao
import app.di.IntentRouter
import app.dispatch.FileHelpers
import app.media.BackgroundExecutor
import app.media.ToastUtils
import app.media.hasManageMediaAccess
import app.permission.PermissionManager
import app.prefs.AppPreferences
import app.theme.ContextGuard

/**
 * GalleryActivity — Abstract base activity holding shared DAOs, helpers and the media delete request flow.
 */
abstract class GalleryActivity : BaseActivity() {

    // ── Utilities ─────────────────────────────────────────────────────────
    lateinit var prefs: AppPreferences
    lateinit var appSettings: ContextGuard
    /**
     * Java callers see this getter as getIntentRouter rather than getNavigator.
     */
    @get:JvmName("getIntentRouter")
    lateinit var navigator: IntentRouter
    lateinit var permissionManager: PermissionManager

    // ── DAOs ──────────────────────────────────────────────────────────────
    lateinit var directoryDao: DirectoryDao
    lateinit var mediumDao: MediumDao
    lateinit var galleryDao: MediumBasicDao
    lateinit var albumDao: DateTakenDao
    lateinit var folderInAppDao: FolderInAppDao
    lateinit var favoritesDao: FavoriteDao
    lateinit var searchDao: SearchDao

    @JvmField
    val cacheLimit = 100
    /**
     * Result code for the delete request; onActivityResult reacts only to this value.
     */
    @JvmField
    val deleteRequestCode = 300

    // ── UI Helpers ────────────────────────────────────────────────────────

    fun setLightStatusBar(activity: Activity) {
        // OR sets the light-status-bar flag (dark icons) and keeps every other visibility flag as
        // it is.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun clearLightStatusBar(activity: Activity) {
        // AND with the inverse clears only this bit and leaves the other visibility flags as they
        // were; repeated calls change nothing.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    // ── Storage Permission Helpers ────────────────────────────────────────

    fun checkStoragePermission(path: String, callback: (granted: Boolean) -> Unit) {
        // With manage-media access the callback gets true at once; otherwise verifyPackageAccess
        // decides. That method also reports true, so the callback always runs synchronously with
        // true.
        FileHelpers.prepare(this)
        if (hasManageMediaAccess()) {
            callback.invoke(true)
        } else {
            verifyPackageAccess(path, callback)
        }
    }

    fun verifyPackageName(path: String, callback: (granted: Boolean) -> Unit) {
        FileHelpers.prepare(this)
        // Both branches report true, whatever the package name prefix.
        if (!packageName.startsWith("com.lanbetec.gallery_ios")) {
            callback.invoke(true)
            return
        }
        callback.invoke(true)
    }

    fun verifyPackageAccess(path: String, callback: (granted: Boolean) -> Unit) {
        FileHelpers.prepare(this)
        if (!packageName.startsWith("com.lanbetec.gallery_ios")) {
            callback.invoke(true)
        } else {
            callback.invoke(true)
        }
    }

    @SuppressLint("NewApi")
    fun deleteUris(uris: List<Uri>, callback: (granted: Boolean) -> Unit) {
        FileHelpers.prepare(this)
        // MediaStore.createDeleteRequest exists only from API 30, so on older versions the caller
        // gets false immediately.
        if (BackgroundExecutor.isRPlus()) {
            // Stored before launching so onActivityResult can find it. Because the field is
            // static, a second call before the result arrives replaces the first callback, and the
            // first caller is never told.
            pendingDeleteCallback = callback
            try {
                val pi = MediaStore.createDeleteRequest(contentResolver, uris)
                // The PendingIntent's sender shows the system confirmation dialog. Its result
                // returns with deleteRequestCode; the zeros mean no fill-in or extra flags.
                startIntentSenderForResult(
                    pi.intentSender, deleteRequestCode, null,
                    0, 0, 0
                )
            } catch (e: Exception) {
                ToastUtils.showErrorToast(this, e)
                // No request was made, so no result will come: the caller is told false now.
                pendingDeleteCallback = null
                callback.invoke(false)
            }
        } else {
            callback.invoke(false)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            deleteRequestCode -> {
                // Only RESULT_OK counts as granted; a cancelled dialog reports false. The
                // callback is cleared first, so the static field does not keep it (and the
                // activity it holds) once used.
                val callback = pendingDeleteCallback
                pendingDeleteCallback = null
                callback?.invoke(resultCode == Activity.RESULT_OK)
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge setup
        @Suppress("DEPRECATION")
        window.attributes = window.attributes.apply {
            // Clears the translucent-status flag so the transparent colour set below takes effect.
            flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }
        // Assigning here replaces all earlier visibility flags. A light status bar must therefore
        // be set with setLightStatusBar after super.onCreate, or it is lost.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * These fields are static, so all instances of every subclass share them.
     */
    companion object {
        // ── Callbacks ─────────────────────────────────────────────────────
        @JvmField
        var permissionCallback: ((granted: Boolean) -> Unit)? = null
        @JvmField
        var pendingDeleteCallback: ((granted: Boolean) -> Unit)? = null
    }
}
