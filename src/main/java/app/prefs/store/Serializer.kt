/*
 * Per-type strategies that map a value to the matching SharedPreferences getter and Editor putter.
 * Preference calls get on every read, and on writes it calls set on an editor and then applies it,
 * so a serializer only stages values and never saves by itself.
 */
package app.prefs.store

import android.content.SharedPreferences

/**
 * Reads and writes one value type in SharedPreferences.
 */
interface Serializer<T> {
    /**
     * Returns defaultValue when the key is absent; the platform getters throw ClassCastException
     * when the key holds a value of another type.
     */
    fun get(key: String, preferences: SharedPreferences, defaultValue: T): T

    /**
     * Only stages the value on editor; nothing is saved until the caller applies or commits it.
     */
    fun set(key: String, value: T, editor: SharedPreferences.Editor)
}

object IntSerializer : Serializer<Int> {
    /**
     * An absent key yields the default, e.g. intPref("x", 5).get() gives 5 until x is written.
     */
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Int) = preferences.getInt(key, defaultValue)

    override fun set(key: String, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}

object BooleanSerializer : Serializer<Boolean> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    override fun set(key: String, value: Boolean, editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value)
    }
}

object StringSerializer : Serializer<String> {
    /**
     * getString is typed nullable, so the elvis keeps the result a non-null String.
     */
    override fun get(key: String, preferences: SharedPreferences, defaultValue: String) = preferences.getString(key, defaultValue) ?: defaultValue

    override fun set(key: String, value: String, editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}

object LongSerializer : Serializer<Long> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Long) = preferences.getLong(key, defaultValue)

    override fun set(key: String, value: Long, editor: SharedPreferences.Editor) {
        editor.putLong(key, value)
    }
}

/**
 * Float keys hold single precision, so a Double must be narrowed before set.
 */
object FloatSerializer : Serializer<Float> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    override fun set(key: String, value: Float, editor: SharedPreferences.Editor) {
        editor.putFloat(key, value)
    }
}
