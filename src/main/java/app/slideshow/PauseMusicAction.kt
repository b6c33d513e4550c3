/*
 * A no-argument callback that pauses the MediaPlayer it was built with.
 */
package app.slideshow

import android.media.MediaPlayer

class PauseMusicAction(
    val player: MediaPlayer
) : Function0<Unit> {

    override fun invoke() {
        player.pause()
    }
}
