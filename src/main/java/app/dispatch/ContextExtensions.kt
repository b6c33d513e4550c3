package app.dispatch

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.logging.Log

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // No active network counts as disconnected.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Any Exception is logged and turned into null; Errors are not caught and still propagate.
 */
fun runCatchingOrNull(action: () -> Any?): Any? {
    return try {
        action()
    } catch (e: Exception) {
        Log.instance.log("Error: $e")
        null
    }
}

fun Context.getColorOrDefault(colorId: Int): Int {
    return runCatchingOrNull {
        ContextCompat.getColor(this, colorId)
    } as Int? ?: Color.BLACK
}

fun Context.showToast(s: String) {
    Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
}
