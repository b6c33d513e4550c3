/*
 * A shared Boolean callback whose invoke ignores its argument.
 */
package app.dispatch

object IgnoredBooleanOne : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Empty
    }
}
