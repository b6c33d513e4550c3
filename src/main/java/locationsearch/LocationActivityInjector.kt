/*
 * Its one method fills LocationActivity's injected fields, and LocationBaseActivity.inject calls
 * it at most once per instance.
 */
package locationsearch

import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

/**
 * generatedComponent() of the location results screen is cast to this, so the activity component
 * must implement it (GalleryActivity fields and locationAdapter).
 */
interface LocationActivityInjector {
    fun injectLocationActivity(activity: LocationActivity)
}
