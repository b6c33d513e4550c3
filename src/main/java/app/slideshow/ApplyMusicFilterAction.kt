/*
 * Applies a chosen slideshow filter. It sets the filter's background color and shows the song and
 * singer names, then swaps the activity's MediaPlayer for one on the filter's song. The new player
 * starts only if the slideshow is playing, and the filter panel is then hidden.
 */
package app.slideshow

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.FilterSlide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class ApplyMusicFilterAction(
    val activity: SlideMemoriesActivity
) : Function1<FilterSlide, Unit> {

    override fun invoke(filter: FilterSlide) {
        activity.findCachedViewById(R.id.bg_filter_color)!!
            .setBackgroundResource(filter.color)

        (activity.findCachedViewById(R.id.tvNameMusic) as AppCompatTextView)
            .text = filter.nameSong

        (activity.findCachedViewById(R.id.tvArtistMusic) as AppCompatTextView)
            .text = filter.singer

        activity.advanceSlide()

        // Runs before the field is overwritten; after that, the previous player is no longer
        // reachable through activity.mediaPlayer.
        activity.releasePlayer()

        // MediaPlayer.create returns null when the resource cannot be prepared, hence the ?. on
        // start below.
        activity.mediaPlayer = MediaPlayer.create(
            activity,
            filter.song
        )

        activity.audioResId = filter.song

        if (activity.isPlaying) {
            activity.mediaPlayer?.start()
        }

        (activity.findCachedViewById(R.id.layout_filter) as ConstraintLayout)
            .animate()
            .alpha(0f)
            .setDuration(300)

        (activity.findCachedViewById(R.id.layout_filter) as ConstraintLayout).visibility = View.GONE
        activity.showConstrainView()
    }
}
