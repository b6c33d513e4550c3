/*
 * When invoked, queries the activities that can handle the given share intent, with no extra
 * flags.
 */
package app.share

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

// Looks up the apps that take the share intent.
class ResolveAppsSupplier(
    private val packageManager: PackageManager?,
    private val intent: Intent
) : () -> List<ResolveInfo> {
    override fun invoke(): List<ResolveInfo> {
        // A null package manager yields an empty list, so the app grid simply stays empty.
        return packageManager?.queryIntentActivities(intent, 0) ?: emptyList()
    }
}
