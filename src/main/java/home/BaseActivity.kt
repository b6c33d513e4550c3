/*
 * Base of MainActivity that runs field injection once a context is available; the injected flag
 * makes every call after the first do nothing.
 */
package home

import android.app.Activity
import app.base.GalleryActivity
import com.calldorado.Calldorado
import com.lanbetec.gallery_ios.feature.main.MainActivity

/**
 * Hilt-style base of the main screen: injection once the context is available, and the helpers
 * the main screen calls.
 */
abstract class BaseActivity : GalleryActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (injected) return
        // The flag is set before injecting, so a re-entrant call returns early; the cast fails for
        // any subclass other than MainActivity.
        injected = true
        (generatedComponent() as MainActivityInjector).injectMainActivity(this as MainActivity)
    }

    /**
     * Starts the after-call SDK for this app.
     */
    fun startCalldorado(activity: Activity) {
        Calldorado.start(activity)
    }
}
