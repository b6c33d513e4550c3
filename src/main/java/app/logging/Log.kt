/*
 * A single shared logger, reached as Log.instance from Kotlin and Java, that sends each message at
 * debug level under one fixed tag.
 */
package app.logging

/**
 * The app's logger: writes each message to the Android log under the app's tag.
 */
class Log private constructor() {
    fun log(message: String) {
        android.util.Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "Gallery"

        @JvmField
        val instance = Log()
    }
}
