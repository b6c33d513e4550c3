/*
 * Runs on the UI thread one of two refresh paths for a DetailActivity, picked by the mode integer.
 * Mode 0 re-sorts detailMedia by date taken, then hands the sorted list to the thumbnail adapter
 * and the pager, and restores the current position by path. It does this only while the activity
 * isn't locked. Any other mode only calls refreshMediumUi; MediumUpdater posts mode 1 and
 * ShowInfoAction posts mode 9, and both land in that branch.
 */
package app.detail

import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class DetailRunnable(
    private val activity: DetailActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (this.mode) {
            0 -> {
                val detailActivity = activity
                if (!detailActivity.isLocked) {
                    val media = detailActivity.detailMedia as ArrayList<Medium>
                    val list = media.sortedWith(MediumDateTakenComparator())
                    detailActivity.getDetailThumbnailAdapter().submitList(list)
                    runCatchingOrNull(ResetPagerFromList(detailActivity, list))
                    val index = (detailActivity.detailMedia as ArrayList<Medium>)
                        .indexOfFirst { it.fullPath == detailActivity.pathPhoto }
                    // indexOfFirst returns -1 when no medium matches pathPhoto, and
                    // coerceAtLeast(0) turns that into the first page.
                    detailActivity.positionDetail = index.coerceAtLeast(0)
                }
                return
            }
            else -> {
                val detailActivity = activity
                detailActivity.refreshMediumUi()
                return
            }
        }
    }
}
