/*
 * A shared () -> Unit whose invoke has no effect.
 */
package app.gallery.dayview

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
