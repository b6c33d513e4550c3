package app.dispatch

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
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

/** Java callers pass the context first; Kotlin callers use either form. */
@JvmName("getColorOrDefaultOf")
fun getColorOrDefault(context: Context, colorId: Int): Int = context.getColorOrDefault(colorId)

fun Context.getColorCompat(colorId: Int): Int = ContextCompat.getColor(this, colorId)

fun Context.ctxGetColor(colorId: Int): Int = getColorCompat(colorId)

fun Context.showMessage(message: String) = showToast(message)

/** Runs [action] on the main thread: at once when called there, else posted to it. */
fun runOnMainThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        Handler(Looper.getMainLooper()).post { action() }
    }
}

/** Posts [task] to the main thread, to run after the current event (e.g. a click) is handled. */
fun execute(task: () -> Unit) {
    Handler(Looper.getMainLooper()).post { task() }
}
