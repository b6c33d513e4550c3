/*
 * Wraps a callback so that every colour name ColorDetectTask finds is forwarded to it unchanged.
 */
package detect

/**
 * Receives the name of each colour found in a photo.
 */
class ColorDetector(private val onColor: (String) -> Unit) {
    fun onColorDetected(color: String) = onColor(color)
}
