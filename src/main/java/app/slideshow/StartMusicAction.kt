/*
 * Callback that starts playback on the given MediaPlayer when invoked.
 */
package app.slideshow

import android.media.MediaPlayer

class StartMusicAction(
    val player: MediaPlayer
) : Function0<Unit> {

    override fun invoke() {
        player.start()
    }
}
