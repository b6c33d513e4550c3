/*
 * Requests a set of runtime permissions. The permission names go into a request Intent,
 * getSynchronousResult answers at once when every permission is already held, and parseResult
 * pairs each returned name with whether its grant code equals PERMISSION_GRANTED.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.collection.mapCapacity
import app.collection.toMap

public class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    public override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request yields an empty map without checking anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        var allGranted = true
        // Stops at the first permission not granted, since one missing grant is enough to return
        // null.
        for (p in input) {
            if (ContextCompat.checkSelfPermission(context, p) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            // Every requested name maps to true in input order, and a repeated name collapses into
            // one key.
            val capacity = mapCapacity(input.size).coerceAtLeast(16)
            return SynchronousResult(input.associateWithTo(LinkedHashMap(capacity)) { true })
        }
        return null
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result or a missing Intent gives an empty map rather than a map of false
        // values.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()
        // zip stops at the shorter array, so three names with two grant codes give two entries.
        return permissions.toList().zip(grantResults.map {
            it == PackageManager.PERMISSION_GRANTED
        }).toMap()
    }
}
