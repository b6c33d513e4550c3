/*
 * Declares the injection call that the colour results activity casts its generated component to. A
 * component without it makes inject throw ClassCastException.
 */
package app.gallery.colordetail

import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity

/**
 * generatedComponent() of the colour results screen is cast to this, so the activity component
 * must implement it (it assigns the GalleryActivity fields).
 */
interface ColorPhotoDetailInjector {
    fun injectColorPhotoDetailActivity(activity: ColorPhotoDetailActivity)
}
