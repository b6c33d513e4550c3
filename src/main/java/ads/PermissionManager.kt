/*
 * The request methods need an Activity to ask from, while the has and can checks take no arguments
 * and return a Boolean.
 */
package ads

import android.app.Activity

/**
 * Checks and requests the runtime permissions the app needs (storage, phone state, network,
 * drawing over other apps).
 */
interface PermissionManager {
    fun requestStoragePermissions(activity: Activity)

    fun hasStoragePermissions(): Boolean

    fun requestPhoneStatePermission(activity: Activity)

    fun hasNetworkPermissions(): Boolean

    fun canDrawOverlays(): Boolean

    fun hasPhoneStatePermission(): Boolean
}
