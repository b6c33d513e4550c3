/*
 * Delivers a boolean outcome later: kind 3 reads the shared BooleanRef when it runs, not when it
 * is built, so a value written afterwards still reaches the callback.
 */
package app.tasks

import kotlin.jvm.internal.Ref

/**
 * Deferred result delivery, chosen by [kind]: 3 hands [flag]'s value to [callback].
 */
class ResultRunnable(
    private val callback: (Boolean) -> Unit,
    private val flag: Ref.BooleanRef,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> callback(flag.element)
        }
    }
}
