package app.slideshow

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages come from `fragments`; getItem throws for positions past its size.
 */
class SlidePagerAdapter(
    manager: FragmentManager
) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    val fragments: ArrayList<SlideMemoryFragment> = arrayListOf()

    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A re-created activity (after a rotation) builds its pages afresh, so the pages the fragment
     * manager re-created without their media are not taken back in their place.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
