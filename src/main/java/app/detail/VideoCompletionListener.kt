/*
 * Completion callback that clears the activity's playing flag so it matches the stopped player.
 */
package app.detail

import android.media.MediaPlayer
import androidx.appcompat.widget.AppCompatImageView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

/**
 * At the end of the video the play button shows play again.
 */
class VideoCompletionListener(private val fragment: MediaPageFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // requireActivity throws IllegalStateException once the fragment is detached. A host that
        // is not a DetailActivity just returns.
        val activity = fragment.requireActivity() as? DetailActivity ?: return
        activity.isPlaying = false
        activity.findViewById<AppCompatImageView>(R.id.imgPlay).setImageResource(R.drawable.ic_play)
    }
}
