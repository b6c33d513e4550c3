package app.sync

import android.content.Context
import app.config.ConfigApp
import io.reactivex.Flowable

class ConfigSource(private val configApp: ConfigApp, private val context: Context): ObservableTask<Unit>() {

    fun fetchConfig(min: Int) {
        val firebaseRemoteConfig = ma.e_2.c().b(ac.j_2::class.java).c()
        firebaseRemoteConfig.a().addOnSuccessListener(
                FeaturedAdapter(min, this, firebaseRemoteConfig)
        )
    }

    /**
     * Emits once, so fetchConfig runs a single time on the worker thread, followed by
     * clearOnError.
     */
    override fun createSource() = Flowable.just(System.currentTimeMillis())
            .map { fetchConfig(5) }
            .doOnNext { configApp.clearOnError() }
}
