/*
 * Submits the fragment's current mediums to the grid adapter.
 */
package app.gallery.photos

class RefreshAdapterAction(private val fragment: AllPhotosFragment) : () -> Unit {
    override fun invoke() {
        fragment.adapter.submitList(fragment.mediums)
    }
}
