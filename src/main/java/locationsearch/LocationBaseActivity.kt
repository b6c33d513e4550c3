/*
 * Base of LocationActivity. Injection is guarded by the injected flag, and the other methods
 * forward to GalleryActivity or platform calls under the names the location screen uses. Both path
 * methods delegate to verifyPackageAccess.
 */
package locationsearch

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import app.base.GalleryActivity
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

/**
 * Hilt-style base of the location results screen: injection once the context is available, view
 * lookup, colours, path access and the status bar that follows the header colour.
 */
abstract class LocationBaseActivity : GalleryActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (injected) return
        // The flag is set first so any second call, even a re-entrant one, returns early; the cast
        // fails for subclasses other than LocationActivity.
        injected = true
        (generatedComponent() as LocationActivityInjector).injectLocationActivity(this as LocationActivity)
    }

    /**
     * Nothing is cached: every call does a fresh findViewById, and an absent id makes the non-null
     * return throw.
     */
    fun findCachedViewById(id: Int): View = findViewById(id)

    fun findCachedView(id: Int): View = findViewById(id)

    fun ctxGetColor(id: Int): Int = ContextCompat.getColor(this, id)

    /**
     * Asks for access to the source path when needed, then reports whether it may be used.
     */
    fun fetchLocation(sourcePath: String, callback: (Boolean) -> Unit) = verifyPackageAccess(sourcePath, callback)

    fun copyMedia(currentPath: String, callback: (Boolean) -> Unit) = verifyPackageAccess(currentPath, callback)

    /**
     * The selection bar and the light status bar are opposites: showing the bar clears the light
     * flag, and hiding it sets the flag again.
     */
    fun showSelectionBar(activity: Activity) = clearLightStatusBar(activity)

    fun hideSelectionBar(activity: Activity) = setLightStatusBar(activity)
}
