/*
 * Handles the sound, more and rewind buttons of the slideshow screen, picked by an integer mode,
 * and reads and writes state kept on the activity. The sound toggle swaps the icon, switches the
 * player between silence and half volume, and records the choice in isMuted. The more toggle first
 * sets the favorite icon and label for the current slide. It then checks the layer's alpha and
 * either hides the layer and resumes playback, or fades it in and pauses.
 */
package app.slideshow;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.galleryphoto.gallery.R;

import app.dispatch.ContextExtensionsKt;

// Mode 0 toggles the sound, mode 1 toggles the "more" layer, any other mode restarts from the first slide.
public final class SlideMenuClickListener implements View.OnClickListener
{
    public final SlideMemoriesActivity activity;
    public final int mode;

    @Override
    public void onClick(final View view) {
        if(mode == 0) {
            if (!activity.isMuted) {
                View viewById = activity.findCachedView(R.id.imageSound);
                ((ImageView) viewById).setImageResource(R.drawable.ic_mute);
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    // Muting sets both channels to zero instead of pausing, so the music keeps
                    // advancing; with no player, only the icon and the flag change.
                    mediaPlayer.setVolume(0.0f, 0.0f);
                }
                activity.isMuted = true;
            } else if (activity.isMuted) {
                View viewById = activity.findCachedView(R.id.imageSound);
                ((ImageView) viewById).setImageResource(R.drawable.ic_sound);
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    // Unmuting restores 0.5 on each channel, not full volume.
                    mediaPlayer.setVolume(0.5f, 0.5f);
                }
                activity.isMuted = false;
            } else {
                String string = "File error, please check again!";
                ContextExtensionsKt.showToast(activity, string);
            }
        }else {
            if(mode == 1) {
                // The label names the action a tap would take: a favorite slide offers Remove
                // Favorite, any other slide offers Add To Favorite.
                if (activity.mediaList!=null && activity.mediaList.get(activity.slidePosition) != null) {
                    if (activity.mediaList.get(activity.slidePosition).isFavorite) {
                        View viewById = activity.findCachedView(R.id.imageFavorite);
                        ((AppCompatImageView) viewById).setImageResource(R.drawable.ic_favorite);
                        viewById = activity.findCachedView(R.id.textFavorite);
                        String string = "Remove Favorite";
                        ((AppCompatTextView) viewById).setText(string);
                    } else {
                        View viewById = activity.findCachedView(R.id.imageFavorite);
                        ((AppCompatImageView) viewById).setImageResource(R.drawable.ic_un_favorite);
                        viewById = activity.findCachedView(R.id.textFavorite);
                        String string = "Add To Favorite";
                        ((AppCompatTextView) viewById).setText(string);
                    }
                }
                float alpha = ((ConstraintLayout) activity.findCachedView(R.id.layout_more_slide)).getAlpha();
                // Any alpha above zero counts as open, so a layer still fading in from a recent
                // tap is closed again.
                if (alpha > 0.0f) {
                    activity.hideMoreLayer();
                    activity.resumePlayback();
                } else {
                    View viewById = activity.findCachedView(R.id.layout_more_slide);
                    long duration = 300L;
                    ((ConstraintLayout) viewById).animate().alpha(1.0f).setDuration(duration);
                    View visibilityView = activity.findCachedView(R.id.layout_more_slide);
                    visibilityView.setVisibility(View.VISIBLE);
                    View bgView = activity.findCachedView(R.id.bg_more);
                    bgView.setVisibility(View.VISIBLE);
                    activity.pausePlayback();
                }
            }else {

                // Rewinding sets slidePosition to zero and then moves the pager to that first
                // page; the progress indicator and the player are left as they are.
                activity.slidePosition = 0;
                View viewById = activity.findCachedView(R.id.viewPagerSlideForYou);
                ((ViewPager) viewById).setCurrentItem(activity.slidePosition);
            }

        }
    }

    public SlideMenuClickListener(final SlideMemoriesActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
