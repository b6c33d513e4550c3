/*
 * Runnable that hands kind 12 to a DispatchTask of kind 8 with the same target and payload,
 * running it at once on the current thread; other kinds do nothing.
 */
package app.tasks

/**
 * UI-thread step chosen by [kind]: 12 fills the share dialog's photo strip, as DispatchTask kind 8.
 */
class UiTask(private val target: Any, private val payload: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> DispatchTask(target, payload, 8).run()
        }
    }
}
