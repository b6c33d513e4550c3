/*
 * Shows short toasts from any thread, and runs a plain content-resolver query. Every overload, and
 * the Context extensions below, ends in showToast(Context, String), which checks the calling
 * thread's looper and posts to the main looper when the call comes from elsewhere.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, resId: Int) = showToast(context, context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, message: String) {
        // Toasts must be shown from the main thread; background callers are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            // Posting queues the toast behind the main thread's pending work, so it may appear
            // after the caller has returned.
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun show(context: Context, resId: Int) = showToast(context, resId)

    @JvmStatic
    fun showErrorToast(context: Context, e: Exception) = showToast(context, e.toString())

    @JvmStatic
    fun queryCursor(context: Context, uri: Uri, projection: Array<String>, sortOrder: String): Cursor? =
        context.contentResolver.query(uri, projection, null, null, sortOrder)
}

fun Context.showError(e: Exception) = ToastUtils.showErrorToast(this, e)

fun Context.showErrorToast(e: Exception) = ToastUtils.showErrorToast(this, e)
