/*
 * All submitted work shares one cached pool, so each task starts at once on an idle or a new
 * thread, with no queue limit. The SDK checks read Build.VERSION.SDK_INT on every call.
 */
package app.media

import android.os.Build
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread on one shared pool, and answers the SDK-level checks the callers
 * make before choosing a storage path.
 */
object BackgroundExecutor {
    private val pool: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: () -> Unit) {
        // Exceptions thrown by the task are not caught here.
        pool.execute { task() }
    }

    @JvmStatic
    fun runInBackground(task: () -> Unit) = execute(task)

    @JvmStatic
    fun isQPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isAndroidQOrLater(): Boolean = isQPlus()

    @JvmStatic
    fun isRPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * True from API 24 (N).
     */
    @JvmStatic
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
