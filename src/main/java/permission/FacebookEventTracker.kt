/*
 * Logs an ad click to Firebase Analytics with an empty bundle, but only when the permission
 * manager reports network permissions.
 */
package permission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import ads.PermissionManager
import app.manager.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics

class FacebookEventTracker(val context: Context, val permissionManager: PermissionManager) : EventTracker {
	@SuppressLint("MissingPermission")
	override fun onAdClicked() {
		if (this.permissionManager.hasNetworkPermissions()) {
			FirebaseAnalytics.getInstance(this.context).logEvent("facebook_clicked", Bundle(0))
		}

	}
}
