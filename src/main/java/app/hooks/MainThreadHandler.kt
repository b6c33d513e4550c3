/*
 * Creates a Handler on a given looper, preferring an asynchronous one, whose messages are not held
 * back by the looper's synchronization barriers. When the object first initializes, it also tries
 * to wrap such a handler for the main looper as a coroutine dispatcher.
 */
package app.hooks

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any failure in building the handler or the dispatcher into null, so
        // object initialization does not fail.
        val main: HandlerDispatcher? = runCatching<HandlerDispatcher> {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    // Builds an asynchronous Handler for the looper by reflection, or a plain one if that is unavailable.
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the static Handler.createAsync is called reflectively, and reflection
        // exceptions propagate to the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            val res = m.invoke(null, looper)
            res as Handler
        } else {
            // Below API 28 the hidden constructor is used with its async flag set to true. Only
            // NoSuchMethodException falls back to an ordinary synchronous Handler.
            try {
                val c = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                c.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
