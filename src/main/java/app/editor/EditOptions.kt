/*
 * A fixed list in the order FilterAdapter shows it. The adapter reads each style's label and its
 * red, green and blue scales, so an entry added here joins the strip.
 */
package app.editor

import app.style.ColorStyle

/**
 * The colour styles of the filter strip: each turns the photo grey, then scales its channels.
 */
object EditOptions {
    val filters = listOf(
        ColorStyle("Mono", 1.0f, 1.0f, 1.0f, 0.0f),
        ColorStyle("Sepia", 1.0f, 0.85f, 0.65f, 0.0f),
        ColorStyle("Warm", 1.0f, 0.8f, 0.6f, 0.0f),
        ColorStyle("Cool", 0.7f, 0.85f, 1.0f, 0.0f),
        ColorStyle("Rose", 1.0f, 0.7f, 0.8f, 0.0f),
        ColorStyle("Lime", 0.8f, 1.0f, 0.6f, 0.0f),
        ColorStyle("Ocean", 0.5f, 0.8f, 1.0f, 0.0f),
        ColorStyle("Gold", 1.0f, 0.9f, 0.4f, 0.0f)
    )
}
