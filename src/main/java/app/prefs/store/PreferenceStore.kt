/*
 * Builds Preference handles that share one key-change stream over a SharedPreferences file. The
 * stream registers a single listener while it has subscribers and removes it when the last one
 * leaves, so any number of preferences can observe changes without each adding its own listener.
 */
package app.prefs.store

import android.content.SharedPreferences
import io.reactivex.Observable

/**
 * Hands out Preference handles on one SharedPreferences file; keyChanges emits the key of every
 * write to the file.
 */
class PreferenceStore(@JvmField val preferences: SharedPreferences) {

    @JvmField
    val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) emitter.onNext(key)
        }
        // Runs when the shared stream loses its last subscriber, removing the listener.
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }.share()

    fun intPref(key: String, defaultValue: Int): Preference<Int> =
        Preference(preferences, key, defaultValue, IntSerializer, keyChanges)

    fun boolPref(key: String, defaultValue: Boolean): Preference<Boolean> =
        Preference(preferences, key, defaultValue, BooleanSerializer, keyChanges)

    fun stringPref(key: String): Preference<String> =
        Preference(preferences, key, "", StringSerializer, keyChanges)
}
