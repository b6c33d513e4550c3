/*
 * Shows the loading indicator and empties displayedItems, so the next GalleryGroupBuilder run
 * starts from an empty list.
 */
package app.gallery.ui

import android.view.View

class ShowProgressAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        requireView().findViewById<View>(com.galleryphoto.gallery.R.id.progressLoading).setVisibility(View.VISIBLE)
        displayedItems.clear()
    }
}
