/*
 * A stateless callback whose invoke does nothing.
 */
package app.gallery.year

object UnitCallback : () -> Unit {
    override fun invoke() {
    }
}
