/*
 * Runs once the video is ready. It stores the player and this page's video view in the activity's
 * configApp and applies the activity's mute setting immediately.
 */
package app.detail

import android.media.MediaPlayer
import android.widget.VideoView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

/**
 * Hands the prepared player and its video view to the viewer, which plays, pauses and mutes them.
 */
class VideoPreparedListener(private val fragment: MediaPageFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        val activity = fragment.requireActivity() as? DetailActivity ?: return
        activity.configApp.player = mediaPlayer
        // view is null if the fragment's view is already gone, which leaves videoView null.
        activity.configApp.videoView = fragment.view?.findViewById<VideoView>(R.id.video_detail)
        if (activity.isMuted) {
            // Zero on both channels silences the player without pausing it; an unmuted player
            // keeps its volume.
            mediaPlayer.setVolume(0.0f, 0.0f)
        }
    }
}
