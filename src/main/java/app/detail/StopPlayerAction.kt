/*
 * Stops the configApp player if there is one, returning null when there is none.
 */
package app.detail

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class StopPlayerAction(private val activity: DetailActivity) : () -> Unit? {
    override fun invoke(): Unit? {
        return activity.configApp.player?.stop()
    }
}
