/*
 * Listener for a Firebase Remote Config fetch; on success it calls activate() so later reads
 * return the fetched values. The task that activate() returns is not observed, so a failed
 * activation is not reported here.
 */
package app.sync

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs when a remote-config fetch succeeds: the fetched values are activated.
 */
class ConfigFetchSuccessListener(
    private val min: Int,
    private val source: ConfigSource,
    private val remoteConfig: FirebaseRemoteConfig
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        remoteConfig.activate()
    }
}
