/*
 * Opens DetailActivity through mainActivity.navigator, passing the clicked position, the medium's
 * full path and a style value of 1.
 */
package app.gallery.photos

import android.content.Intent
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class OpenDetailAction (
    private val fragment: AllPhotosFragment,
    private val position: Int,
    private val medium: Medium
): () -> Unit {

    override fun invoke() {
        // The Intent is built with the navigator's own context, so the launch does not depend on
        // the fragment's context.
        val navigator = fragment.mainActivity.navigator
        navigator
            .launch(Intent(navigator.context, DetailActivity::class.java).apply {
                // This is the adapter position, which matches an index into mediums only while
                // both keep the same order.
                putExtra("positionDetail", position)
                putExtra("mediumPath", medium.fullPath)
                putExtra(
                    "styleDetail",
                    1,
                )
            })

    }

}
