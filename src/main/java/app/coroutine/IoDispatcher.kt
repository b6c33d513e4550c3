/*
 * A singleton no-op lambda; invoking it has no effect.
 */
package app.coroutine

/**
 * The step before the file-list work of the after-call chooser; nothing needs preparing.
 */
object IoDispatcher : () -> Unit {
    override fun invoke() {}
}
