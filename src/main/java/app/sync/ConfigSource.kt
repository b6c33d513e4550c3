/*
 * Background task that starts a Firebase Remote Config fetch and, on success, hands min, itself
 * and the config instance to ConfigFetchSuccessListener.
 */
package app.sync

import android.content.Context
import app.di.EditorState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Flowable

class ConfigSource(private val configApp: EditorState, @JvmField val context: Context): ObservableTask<Unit>() {

    fun fetchConfig(min: Int) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.fetch().addOnSuccessListener(
                ConfigFetchSuccessListener(min, this, firebaseRemoteConfig)
        )
    }

    /**
     * The fetch is asynchronous, so clearOnError runs once right after it starts, before any
     * result.
     */
    override fun createSource() = Flowable.just(System.currentTimeMillis())
            .map { fetchConfig(5) }
            .doOnNext { configApp.clearOnError() }
}
