package app.ui.gallery

import androidx.viewpager.widget.ViewPager

class GalleryPageChangeListener(private val gallery: GalleryFragment) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Index 3 must match the All Photos position in the fragments list.
     */
    override fun onPageSelected(position: Int) {
        // Flag whether the "All Photos" tab is the selected page
        gallery.tabState.post(position == 3)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
