/*
 * Handles a broadcast by building a CalldoradoView from the injected preferences and router. The
 * view is stored on the SDK application object only when a stored flag allows it; otherwise that
 * slot is cleared.
 */
package com.lanbetec.gallery_ios.feature.main.receiver

import android.content.Context
import android.content.Intent
import app.callback.BroadcastReceiverBase
import app.di.IntentRouter
import app.prefs.AppPreferences
import com.calldorado.CalldoradoApplication
import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView
import javax.inject.Inject

class PhoneStateListener : BroadcastReceiverBase() {

    /**
     * lateinit: both injected fields must be set before onReceive reads them, or the read throws.
     */
    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var navigator: IntentRouter

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val cdoClient = CalldoradoView(context, preferences, navigator)

        // Attach the custom view only when the SDK's native action setting is on
        val application = CalldoradoApplication.d(context)
        val configs = application.a
        // The flag is read while synchronized on configs.b and defaults to true when the key is
        // absent.
        val enabled = synchronized(configs.b) {
            configs.a.getSharedPreferences("cdo_config_stats", 0).getBoolean("nativeActionString", true)
        }
        // Assigning null when disabled drops any view set by an earlier broadcast.
        application.j = if (enabled) cdoClient else null
    }
}
