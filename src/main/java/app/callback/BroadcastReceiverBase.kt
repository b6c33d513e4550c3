/*
 * Double-checked locking guards the injection: the volatile flag lets later broadcasts skip the
 * lock, and the re-check inside it keeps two simultaneous first broadcasts from injecting twice.
 * Because of the cast, only a PhoneStateListener subclass can use this base; any other throws
 * ClassCastException on its first broadcast.
 */
package app.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import com.lanbetec.gallery_ios.feature.main.receiver.PhoneStateListener
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Hilt-style base of the phone-state receiver: its fields are injected on the first broadcast.
 */
abstract class BroadcastReceiverBase : BroadcastReceiver() {
    @Volatile
    private var injected = false
    private val injectedLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectedLock) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent)
                        .injectPhoneStateListener(this as PhoneStateListener)
                    injected = true
                }
            }
        }
    }
}
