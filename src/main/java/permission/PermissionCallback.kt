/*
 * Only writes a debug log line with the asked flag; nothing else responds to the outcome here.
 */
package permission

import android.util.Log
import com.calldorado.permissions.CalldoradoPermissionHandler

/**
 * Receives the end of the after-call SDK's permission requests.
 */
class PermissionCallback : CalldoradoPermissionHandler.PermissionCallback {
    override fun onPermissionsHandled(asked: Boolean) {
        Log.d("PermissionCallback", "after-call permissions handled, asked = $asked")
    }
}
