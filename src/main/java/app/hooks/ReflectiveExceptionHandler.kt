/*
 * A coroutine exception handler that acts only on API 26 and 27. There it hands the exception,
 * with the current thread, to the uncaught-exception pre-handler returned by a reflectively found
 * Thread method. The method lookup runs once and is cached in a volatile field that holds the
 * instance itself until the lookup has happened.
 */
package app.hooks

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class ReflectiveExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Caches the looked-up method; `this` means the lookup has not run yet.
    @Volatile
    private var _preHandler: Any? = this
    private val preHandler: Method?
        get() {
            // A cached null also returns here, so a failed lookup is never retried.
            if (_preHandler !== this) return _preHandler as Method?
            val m = try {
                    // The method is kept only if it is public and static, since it is invoked with
                    // a null receiver. Any lookup error yields null.
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                        Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                    }
            } catch (e: Throwable) { null }
            this._preHandler = m
            return m
        }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A missing method, or a result that is not an UncaughtExceptionHandler, skips delivery
        // through the ?. calls. Exceptions thrown by invoke itself propagate.
        if (Build.VERSION.SDK_INT in 26..27) {
            (preHandler?.invoke(null)as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
