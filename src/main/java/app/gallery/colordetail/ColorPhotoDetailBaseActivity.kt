/*
 * Injects the colour results activity once a context is available, and passes its handlers' calls
 * on to GalleryActivity members: view lookup, the search DAO, path access checks and status bar
 * icon styling. The only state it keeps is the injected flag.
 */
package app.gallery.colordetail

import android.app.Activity
import android.view.View
import app.base.GalleryActivity
import app.data.dao.SearchDao
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity

/**
 * Base of the colour results screen: injection, view lookup, path access and the status bar
 * that follows the header colour.
 */
abstract class ColorPhotoDetailBaseActivity : GalleryActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // Repeat calls return here, so the listener and any later call inject only once. The cast
        // below throws for any subclass other than ColorPhotoDetailActivity.
        if (injected) return
        injected = true
        (generatedComponent() as ColorPhotoDetailInjector).injectColorPhotoDetailActivity(this as ColorPhotoDetailActivity)
    }

    /**
     * Nothing is cached despite the name: both lookups call findViewById every time.
     */
    fun findCachedViewById(id: Int): View = findViewById(id)

    fun findCachedView(id: Int): View = findViewById(id)

    fun searchDao(): SearchDao = searchDao

    /**
     * Asks for access to the path when needed, then reports whether it may be used.
     */
    fun getFileUriFromPath(path: String, callback: (Boolean) -> Unit) = verifyPackageAccess(path, callback)

    /**
     * The header is grey with white text while the list is scrolled: the status bar icons turn
     * light with it.
     */
    fun showSelectionBar(activity: Activity) = clearLightStatusBar(activity)

    fun hideSelectionBar(activity: Activity) = setLightStatusBar(activity)
}
