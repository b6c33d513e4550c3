/*
 * Provides one shared zero-argument action whose invocation does nothing.
 */
package app.gallery.timeline

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
