/*
 * Attaches one throwable to another as suppressed through a reflectively found
 * Throwable.addSuppressed(Throwable), and supplies a Random through createStrategy. The method is
 * looked up once, when AddSuppressedMethodHolder is first used; if it is not found,
 * suppressException does nothing.
 */
package app.suppress

import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableSuppressor {
    open fun suppressException(cause: Throwable, exception: Throwable) {
        // Method.invoke wraps whatever addSuppressed throws in InvocationTargetException, which is
        // not caught here. That includes passing the cause as its own suppressed exception or
        // passing a null exception.
        if (AddSuppressedMethodHolder.addSuppressed != null) {
            AddSuppressedMethodHolder.addSuppressed!!.invoke(cause, exception)
        }
    }

    /**
     * The method is open, so subclasses can supply another Random; the base returns the shared
     * default generator.
     */
    open fun createStrategy(): Random {
        return Random.Default
    }

    object AddSuppressedMethodHolder {
        val addSuppressed: Method?

        init {
            val methods = Throwable::class.java.methods
            var addSuppressed: Method? = null
            // The loop scans Throwable's public methods and stops at the first match.
            for (method in methods) {
                val equal = method.name == "addSuppressed"
                if (equal) {
                    val parameterTypes = method.parameterTypes
                    // Only the single-argument overload taking a Throwable qualifies
                    val takesThrowable =
                        (if (parameterTypes.size == 1) parameterTypes[0] else null) == Throwable::class.java
                    if (takesThrowable) {
                        addSuppressed = method
                        break
                    }
                }
            }
            this.addSuppressed = addSuppressed
            // Looks up getSuppressed as well; the result is not kept
            val length = methods.size
            var index = 0
            while (true) {
                if (index >= length) {
                    break
                }
                val method2 = methods[index]
                if (method2.name == "getSuppressed") {
                    break
                }
                index++
            }
        }
    }
}
