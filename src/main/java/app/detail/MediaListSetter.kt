/*
 * Builds one MediaPageFragment per medium, in list order, and installs them all in the activity's
 * pager adapter; each page gets the whole list so it can find its own index.
 */
package app.detail

import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class MediaListSetter(
    private val activity: DetailActivity,
    private val mediums: List<Medium>
) : () -> Unit {

    override fun invoke() {
        val adapter = DetailActivity.getPagerAdapter(this.activity)
        val fragments = this.mediums.map {
            MediaPageFragment(activity, this.mediums as java.util.ArrayList<Medium>, it)
        }
        adapter.setFragments(*fragments.toTypedArray())
    }

}
