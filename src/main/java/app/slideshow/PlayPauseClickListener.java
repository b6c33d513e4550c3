/*
 * Drives the slideshow's play/pause button, and in its other mode the close action of the more
 * layer. Play state is kept on the activity: the player, the isPlaying flag, the progress
 * indicator, and a handler that reposts the shared slide runnable every second. Pausing or
 * resuming swaps the icon, calls the player through runCatchingOrNull and stops or restarts the
 * tick chain. Once progress reaches its maximum, a tap instead rebuilds the player from the
 * activity's audio resource and rewinds to the first slide.
 */
package app.slideshow;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.galleryphoto.gallery.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.dispatch.ContextExtensionsKt;

// Mode 0 plays, pauses or restarts the slideshow; any other mode closes the "more" layer.
public final class PlayPauseClickListener implements View.OnClickListener
{
    public final SlideMemoriesActivity activity;
    public final int mode;

    @Override
    public void onClick(final View view) {
        if(mode == 0) {
            final MediaPlayer mediaPlayer = activity.mediaPlayer;
            // With no player, a tap in mode 0 does nothing at all, not even the icon change.
            if (mediaPlayer != null) {
                // Progress below max means the show is still running. For example, progress 7 of
                // max 9 pauses or resumes, while 9 of 9 takes the restart branch.
                if (((CircularProgressIndicator) activity.findCachedView(R.id.progressBar)).getProgress()
                        < ((CircularProgressIndicator) activity.findCachedView(R.id.progressBar)).getMax()) {
                    if (activity.isPlaying) {
                        final View viewById = activity.findCachedView(R.id.imagePlayVideo);
                        ((ImageView) viewById).setImageResource(R.drawable.ic_play_slide);
                        final PauseMusicAction pauseAction = new PauseMusicAction(mediaPlayer);
                        ContextExtensionsKt.runCatchingOrNull(pauseAction);
                        // Clearing isPlaying ends the tick chain: on its next run,
                        // SlideProgressRunnable sees false, sets progress to slidePosition * 3 and
                        // does not post itself again.
                        activity.isPlaying = false;
                    } else {
                        final View viewById = activity.findCachedView(R.id.imagePlayVideo);
                        ((ImageView) viewById).setImageResource(R.drawable.ic_pause_video);
                        final ResumeMusicAction resumeAction = new ResumeMusicAction(mediaPlayer);
                        ContextExtensionsKt.runCatchingOrNull(resumeAction);
                        activity.isPlaying = true;
                        final Handler slideHandler = activity.slideHandler;
                        final SlideProgressRunnable slideRunnable = activity.slideRun;
                        final long delayMillis = 1000L;
                        // Resuming restarts the tick chain one second later, in place of a tick
                        // still queued from before the pause, so only one chain runs.
                        slideHandler.removeCallbacks(slideRunnable);
                        slideHandler.postDelayed(slideRunnable, delayMillis);
                    }
                } else {
                    // The slideshow has finished: recreate the player and start from the first slide.
                    activity.releasePlayer();
                    final MediaPlayer newPlayer = MediaPlayer.create(activity, activity.audioResId);
                    activity.mediaPlayer = newPlayer;
                    if (newPlayer != null) {
                        View viewById = activity.findCachedView(R.id.progressBar);
                        // The one zero is used both as the progress value and as the first pager
                        // index.
                        int startPosition = 0;
                        ((CircularProgressIndicator) viewById).setProgress(startPosition);
                        viewById = activity.findCachedView(R.id.viewPagerSlideForYou);
                        ((ViewPager) viewById).setCurrentItem(startPosition);
                        viewById = activity.findCachedView(R.id.imagePlayVideo);
                        ((ImageView) viewById).setImageResource(R.drawable.ic_pause_video);
                        final StartMusicAction startMusicAction = new StartMusicAction(newPlayer);
                        ContextExtensionsKt.runCatchingOrNull(startMusicAction);
                        activity.isPlaying = true;
                        final Handler slideHandler = activity.slideHandler;
                        final SlideProgressRunnable slideRunnable = activity.slideRun;
                        int delayMillis = 1000;
                        // Going back to the first slide above may have queued a tick too; this one
                        // replaces it.
                        slideHandler.removeCallbacks(slideRunnable);
                        slideHandler.postDelayed(slideRunnable, delayMillis);
                    }
                }
            }

        }else{
            activity.hideMoreLayer();
            if (activity.isPlaying) {
                // Playback is resumed only while isPlaying is set; a paused show stays paused when
                // this layer closes.
                activity.resumePlayback();
            }
        }
    }

    public PlayPauseClickListener(final SlideMemoriesActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
