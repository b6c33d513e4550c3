/*
 * Holds editor session state: the video view and media player in use, a listener, a label, a
 * dismiss hook that InterstitialListener runs when an interstitial closes, and the fixed lists of
 * filters and rotation modes offered.
 */
package app.di

import android.content.Context
import android.media.MediaPlayer
import android.widget.VideoView
import app.crop.CropMode
import app.filter.FilterType

class EditorState(context: Context) {
    @JvmField
    var videoView: VideoView? = null
    var player: MediaPlayer? = null
    /**
     * Alias for player, so reads and writes reach the same field.
     */
    var mediaPlayer: MediaPlayer?
        get() = player
        set(value) {
            player = value
        }
    var listener: EditorListener? = null

    var label = "1"
    /**
     * Defaults to a no-op, so a dismissal with nothing pending does nothing.
     */
    var onDismiss: () -> Unit = {}

    interface EditorListener

    /**
     * Drops the pending action, so a hook left from an earlier screen never runs.
     */
    fun clearOnError() {
        onDismiss = {}
    }

    val filters = listOf(
        FilterType.Contrast,
        FilterType.Fade,
        FilterType.Tone,
        FilterType.Grain,
        FilterType.Convex,
        FilterType.Exposure,
        FilterType.Ambiance,
        FilterType.Vignette,
        FilterType.Sharpen,
        FilterType.Temperatur,
        FilterType.Vibrance,
        FilterType.Saturation,
        FilterType.Skintone
    )


    val rotations = listOf(
        CropMode.Rotate,
    )
}
