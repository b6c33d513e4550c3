/*
 * A typed handle on one SharedPreferences key that reads and writes through a Serializer and turns
 * the shared key-change stream into a stream of values. Each emission reads the file afresh, so
 * subscribers see what is stored at that moment rather than the value that triggered it.
 */
package app.prefs.store

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * One stored value: read, write, and a stream that emits the current value and then each change
 * of its key.
 */
class Preference<T>(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    private val defaultValue: T,
    private val serializer: Serializer<T>,
    keyChanges: Observable<String>
) {
    @JvmField
    val values: Observable<T> = keyChanges
        .filter { it == key }
        .startWith(key)
        .map { get() }

    fun get(): T = serializer.get(key, preferences, defaultValue)

    fun set(value: T) {
        val editor = preferences.edit()
        serializer.set(key, value, editor)
        // apply() updates memory at once and saves to disk in the background, so the next get()
        // already sees the new value.
        editor.apply()
    }

    fun setValue(value: T) = set(value)

    fun isSet(): Boolean = preferences.contains(key)

    fun delete() {
        // After removal get() returns the default again, and isSet() turns false.
        preferences.edit().remove(key).apply()
    }

    /**
     * LATEST keeps only the newest value when a slow consumer falls behind.
     */
    fun flow(): Flowable<T> = values.toFlowable(BackpressureStrategy.LATEST)
}
