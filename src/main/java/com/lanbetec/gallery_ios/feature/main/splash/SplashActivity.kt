/*
 * Splash screen that starts one of two sync sources depending on permission, then hands control to
 * CallbackHandler one second after every resume. With permission granted it subscribes the photo
 * source. Otherwise it hides the action bar, lets the layout extend past window limits, resets
 * three binding preferences and subscribes the config source. The single disposable field holds
 * the current timer; onPause and onStop dispose it, and AutoDispose also ties it to the lifecycle.
 */
package com.lanbetec.gallery_ios.feature.main.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import ads.AdClickCallback
import ads.CallbackHandler
import com.galleryphoto.gallery.R
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import splashscreen.SplashBaseActivity
import app.sync.ConfigSource
import app.sync.PhotoSource

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashBaseActivity() {

    /**
     * Starts empty so that disposing before the first onResume does nothing.
     */
    private var disposable: Disposable = Disposables.empty()

    @Inject
    lateinit var configManager: AdClickCallback

    @Inject
    lateinit var syncFirebaseConfig: ConfigSource

    @Inject
    lateinit var syncPhotos: PhotoSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_splash)
        if (permissionState.isGranted()) {
            syncPhotos.subscribe(Unit)
        } else {

            supportActionBar?.hide()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // Resets the index to -1 and both flags to false before the config sync starts.
            binding.indexPreference.set(-1)
            binding.flagPreference.set(false)
            binding.optionPreference.set(false)

            syncFirebaseConfig.subscribe(Unit)
        }
    }

    override fun onPause() {
        // Disposed before super so a pending timer cannot fire while the activity pauses.
        disposable.dispose()
        super.onPause()
    }


    override fun onResume() {
        // Leaves the splash (StartMainAction) one second after each resume. Leaving earlier
        // disposes the timer, and it starts over on the next resume.
        disposable = Observable.timer(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(CallbackHandler(this, 9))

        super.onResume()

    }

    override fun onStop() {
        disposable.dispose()
        super.onStop()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
