/*
 * Injects the splash activity through the generated component as soon as a context is available,
 * with a flag so injection runs only once. It also holds the two helpers the splash reads: a
 * storage permission check backed by PermissionManager and a SplashPreferences view of
 * AppPreferences.
 */
package splashscreen

import app.base.BaseActivity
import app.manager.PermissionManager
import app.prefs.AppPreferences
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity

/**
 * Hilt-style base of the splash screen: injection once the context is available, the storage
 * permission state and the selection preferences the splash resets.
 */
abstract class SplashBaseActivity : BaseActivity() {
    @JvmField
    var injected = false

    /**
     * Both stay unset until something assigns them; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionState: PermissionState
    lateinit var binding: SplashPreferences

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // The context listener and any other caller of inject both reach this check, so only the
        // first call injects.
        if (injected) return
        injected = true
        (generatedComponent() as SplashActivityInjector).injectSplashActivity(this as SplashActivity)
    }

    class PermissionState(private val permissionManager: PermissionManager) {
        fun isGranted(): Boolean = permissionManager.hasStoragePermissions()
    }

    /**
     * The selection state left from the last session: selected index, share flag and delete flag;
     * and whether the welcome screen is still to show (first run).
     */
    class SplashPreferences(prefs: AppPreferences) {
        val indexPreference = prefs.indexSelected
        val flagPreference = prefs.isSharePhoto
        val optionPreference = prefs.isDeletedFromAllPhoto
        val firstRunPreference = prefs.isFirstRunWelcome
    }
}
