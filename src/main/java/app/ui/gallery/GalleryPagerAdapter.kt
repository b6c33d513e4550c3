/*
 * Serves a fixed list of fragments to the gallery pager and gives each page a title by its
 * position.
 */
package app.ui.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
 */
class GalleryPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(
    fragmentManager,
    1
) {

    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size
    /**
     * Every position from 3 up gets the title All Photos.
     */
    override fun getPageTitle(position: Int): CharSequence = when(position) {
        0 -> "Years"
        1 -> "Months"
        2 -> "Days"
        else -> "All Photos"
    }
}
