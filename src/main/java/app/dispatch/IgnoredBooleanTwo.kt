/*
 * A singleton (Boolean) -> Unit that does nothing with the value it receives.
 */
package app.dispatch

object IgnoredBooleanTwo : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Empty
    }
}
