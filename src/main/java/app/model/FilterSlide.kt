package app.model

import androidx.annotation.ColorRes
import androidx.annotation.RawRes

/**
 * One background track of the slideshow: its colour, song name, artist, album and raw audio.
 */
data class FilterSlide(
    @ColorRes val color: Int,
    val nameSong: String,
    val singer: String,
    val album: String,
    @RawRes val song: Int
)
