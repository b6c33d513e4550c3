/*
 * Handles the welcome screen and, when reopened for the overlay flow, chains two permission steps:
 * phone state, then drawing over other apps. requestOverlay is reached straight from onCreate when
 * phone state is already held, or from the result with request code 2. It either finishes into the
 * main screen or leaves for the system overlay settings and starts a one-second poll.
 */
package com.lanbetec.gallery_ios.feature.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import ads.ClickDispatcher
import ads.ClickHandler
import app.base.GalleryActivity
import app.di.ActivityComponentImpl
import app.main.task.OverlayPermissionChecker
import com.galleryphoto.gallery.R
import java.util.Timer

/**
 * Welcome screen: "Continue" asks for storage access (ClickHandler 7), "Skip" goes on to the main
 * screen (ClickDispatcher 7). Reopened with isRequestOverlay, it asks for the phone state, then for
 * drawing over other apps, and opens the main screen once that is allowed.
 */
class WelcomeActivity : GalleryActivity() {
    /**
     * Makes inject() run its body once, whether it is called by the context listener or again
     * through the override.
     */
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (component() as ActivityComponentImpl).injectGalleryActivity(this)
        }
    }

    fun provideViewModel(): WelcomeActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        findViewById<View>(R.id.textContinue).setOnClickListener(ClickHandler(this, 7))
        findViewById<View>(R.id.textSkip).setOnClickListener(ClickDispatcher(this, 7))
        if (intent.getBooleanExtra("isRequestOverlay", false)) {
            // The answer to the phone-state request (request code 2) goes on to the overlay.
            if (permissionManager.hasPhoneStatePermission()) {
                requestOverlay()
            } else {
                permissionManager.requestPhoneStatePermission(this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read, so a refusal also leads on to the overlay step.
        if (requestCode == 2) requestOverlay()
    }

    private fun requestOverlay() {
        if (permissionManager.canDrawOverlays()) {
            // The first-run flag is cleared before leaving, and finish() keeps the back key from
            // returning here.
            prefs.isFirstRunWelcome.setValue(false)
            navigator.openMain()
            finish()
            return
        }
        // The waiting flag is set before the settings screen opens. The checker is handed its own
        // timer and first runs one second after scheduling, then every second.
        prefs.isWaitingOverlay.setValue(true)
        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        val timer = Timer()
        timer.schedule(OverlayPermissionChecker(this, timer), 1000L, 1000L)
    }
}
