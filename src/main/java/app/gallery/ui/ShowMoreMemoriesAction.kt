package app.gallery.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galleryphoto.gallery.R

/**
 * Fades in the "more memories" panel and shows it together with its background overlay.
 */
class ShowMoreMemoriesAction(
    private val screen: MemoriesScreen,
) : () -> Unit {
    override fun invoke() {
        val panel = screen.view?.findViewById<ConstraintLayout>(R.id.layout_more_memories)
        // Fades over 300 ms from the current alpha. Visibility is set right after, so the panel
        // becomes visible while it fades in.
        panel?.animate()?.alpha(1f)?.setDuration(300L)

        screen.view?.findViewById<ConstraintLayout>(R.id.layout_more_memories)?.visibility = View.VISIBLE
        screen.view?.findViewById<View>(R.id.layoutBackgroundMore)?.visibility = View.VISIBLE
    }
}
