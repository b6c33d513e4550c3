/*
 * Slides layout_all_memories back to translationX 0 over 500 ms, undoing the 1800 px offset set by
 * HideAllMemoriesPanelAction.
 */
package app.gallery.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.galleryphoto.gallery.R

class ShowAllMemoriesPanelAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        requireView().findViewById<ConstraintLayout>(R.id.layout_all_memories).animate().translationX(0f).setDuration(500L)
    }
}
