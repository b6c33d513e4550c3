/*
 * A function object whose call does nothing, for callbacks needing one.
 */
package app.main.task

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
