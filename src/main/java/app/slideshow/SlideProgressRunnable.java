/*
 * Advances the slideshow clock; the same object is posted again and again on the activity's
 * slideHandler. While playing, each tick adds one to the progress indicator, counts itself in
 * slideTickCount and schedules the next tick. The tick that finds the count at two turns the pager
 * one page and resets the count without reposting itself. When not playing, progress snaps back to
 * the current slide's start. The stop mode halts the player and shows the play icon.
 */
package app.slideshow;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.galleryphoto.gallery.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

// Mode 0 ticks the slideshow once per second, moving to the next slide every third tick;
// any other mode stops the music.
public final class SlideProgressRunnable implements Runnable
{


    public final SlideMemoriesActivity activity;
    public final int mode;

    @Override
    public void run() {
        if(mode == 0) {
            if (activity.isPlaying) {
                int spareInt = activity.slideTickCount;
                int secondPerChange = 2;
                // Example: at counts 0 and 1 a progress step is added and the runnable is
                // reposted; at count 2 neither happens here.
                if (spareInt != secondPerChange) {
                    View viewById = activity.findCachedView(R.id.progressBar);
                    CircularProgressIndicator indicator = (CircularProgressIndicator) viewById;
                    viewById = activity.findCachedView(R.id.progressBar);
                    int progress = ((CircularProgressIndicator) viewById).getProgress();
                    int newProgress = progress + 1;
                    indicator.setProgress(newProgress);
                    activity.slideTickCount++;
                    Handler slideHandler = activity.slideHandler;
                    Runnable mRunnable = activity.slideRun;
                    long postDelay = 1000L;
                    slideHandler.postDelayed(mRunnable, postDelay);
                } else {
                    ArrayList<Medium> mediaList = activity.mediaList;
                    if (mediaList != null) {
                        // size - 1 is the last index. For example, with 5 slides and page 3
                        // showing, 4 > 3 so the pager moves to page 4; on page 4, progress jumps
                        // to max instead.
                        if (mediaList.size() - 1 > ((ViewPager) activity.findCachedView(R.id.viewPagerSlideForYou)).getCurrentItem()) {
                            View viewById = activity.findCachedView(R.id.viewPagerSlideForYou);
                            int currentItem = ((ViewPager) activity.findCachedView(R.id.viewPagerSlideForYou)).getCurrentItem();
                            int step = 1;
                            int newCurrentItem = currentItem + step;
                            ((ViewPager) viewById).setCurrentItem(newCurrentItem);
                        } else {
                            View viewById = activity.findCachedView(R.id.progressBar);
                            CircularProgressIndicator indicator = (CircularProgressIndicator) viewById;
                            int progress = ((CircularProgressIndicator) activity.findCachedView(R.id.progressBar)).getMax();
                            // A full indicator is what PlayPauseClickListener checks before
                            // rebuilding the player and restarting from the first slide.
                            indicator.setProgress(progress);
                        }
                    }
                    int defaultCount = 0;
                    // The count resets whether or not a page was turned, and also when mediaList
                    // is null.
                    activity.slideTickCount = defaultCount;
                }

            }else{
                View viewById = activity.findCachedView(R.id.progressBar);
                CircularProgressIndicator indicator = (CircularProgressIndicator) viewById;
                int defaultInterval = 3;
                // Each slide spans three progress units, so slide 4 gives 12; nothing is reposted,
                // so the tick chain stops here.
                int newProgress = activity.slidePosition * defaultInterval;
                indicator.setProgress(newProgress);
            }
        }else{
            final MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer != null) {
                // The player is stopped, not paused; with no player, only the icon changes.
                mediaPlayer.stop();
            }

            final View viewById = activity.findCachedView(R.id.imagePlayVideo);
            ((ImageView) viewById).setImageResource(R.drawable.ic_play_slide);
        }
    }

    public SlideProgressRunnable(final SlideMemoriesActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
