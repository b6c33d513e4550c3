/*
 * Opens DetailActivity for one medium at a given list position, passing its full path and the
 * activity's recentlyDeletedType as the style, through startForResult so the result returns to the
 * album activity.
 */
package app.albumdetail

import android.content.Intent
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class OpenDetailAction(
    private val activity: AlbumDetailActivity,
    private val position: Int,
    private val medium: Medium
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, DetailActivity::class.java).apply {
            putExtra("positionDetail", position)
            putExtra("mediumPath", medium.fullPath)
            putExtra("styleDetail", activity.recentlyDeletedType)
        }
        activity.startForResult.launch(intent)
    }
}
