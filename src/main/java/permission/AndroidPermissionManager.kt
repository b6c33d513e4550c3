/*
 * Checks and requests Android runtime permissions for storage, phone state and network, and reads
 * the overlay setting. Checks go through ContextCompat against the stored context; requests go
 * through ActivityCompat on a given activity, with request code 1 for storage and 2 for phone
 * state so the activity's result callback can tell them apart.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import app.manager.PermissionManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class AndroidPermissionManager(val context: Context) : PermissionManager {
	override fun requestStoragePermissions(activity: Activity) {
		ActivityCompat.requestPermissions(
			activity, arrayOf(
				"android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.WRITE_EXTERNAL_STORAGE"
			), 1
		)
	}

	override fun hasStoragePermissions(): Boolean {
		val permissions = arrayOf(
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"
		)
		// Starts true and can only turn false, so both storage permissions must be granted.
		var granted = true
		for (permission in permissions) {
			// Any permission that is not granted makes the result false.
			if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
				granted = false
			}
		}
		return granted
	}

	override fun requestPhoneStatePermission(activity: Activity) {
		ActivityCompat.requestPermissions(activity, arrayOf("android.permission.READ_PHONE_STATE"), 2)
	}

	/**
	 * True only if every listed permission is granted; with no arguments it returns true.
	 */
	fun hasAllPermissions(vararg permissions: String): Boolean {
		return permissions.all { permission ->
			ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED
		}
	}

	override fun hasNetworkPermissions(): Boolean {
		return this.hasAllPermissions(
			"android.permission.INTERNET",
			"android.permission.ACCESS_NETWORK_STATE"
		)
	}

	/**
	 * Reads the system overlay setting rather than a runtime permission.
	 */
	override fun canDrawOverlays(): Boolean {
		return Settings.canDrawOverlays(this.context)
	}

	override fun hasPhoneStatePermission(): Boolean {
		return this.hasAllPermissions("android.permission.READ_PHONE_STATE")
	}
}
