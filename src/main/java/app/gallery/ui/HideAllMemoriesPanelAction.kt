/*
 * Closes the all-memories menu, then slides layout_all_memories 1800 px along x over 500 ms.
 * ShowAllMemoriesPanelAction slides it back to 0.
 */
package app.gallery.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.galleryphoto.gallery.R

class HideAllMemoriesPanelAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        hideAllMemoriesMore()
        // requireView throws IllegalStateException if the fragment has no view at this point.
        requireView().findViewById<ConstraintLayout>(R.id.layout_all_memories).animate().translationX(1800f).setDuration(500L)
    }
}
