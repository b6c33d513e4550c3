/*
 * Opens the all-memories more menu: it fades layout_more_all_memories to full opacity over 300 ms
 * and makes it and its backdrop visible. This reverses MemoriesFragment.hideAllMemoriesMore.
 */
package app.gallery.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galleryphoto.gallery.R

class ShowAllMemoriesMoreAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        // requireView throws if no view exists; the next two lines use safe calls instead.
        requireView().findViewById<ConstraintLayout>(R.id.layout_more_all_memories).animate()?.alpha(1f)?.setDuration(300L)
        view?.findViewById<ConstraintLayout>(R.id.layout_more_all_memories)?.setVisibility(View.VISIBLE)
        view?.findViewById<View>(R.id.layoutBackgroundAllMore)?.setVisibility(View.VISIBLE)
    }
}
