/*
 * Handles the filter and favorite buttons of the slideshow screen, picked by an integer mode. The
 * filter branch fades the filter layer in over 300 ms, makes it visible and notifies the activity.
 * The favorite branch flips the current slide's flag, hands saving and refreshing to the
 * background executor, and then closes the more layer.
 */
package app.slideshow;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.galleryphoto.gallery.R;

import java.util.ArrayList;

import app.media.BackgroundExecutor;

// Mode 0 shows the filter layer, any other mode toggles the current slide's favorite state.
public final class SlideToolbarClickListener implements View.OnClickListener
{
    public final SlideMemoriesActivity activity;
    public final int mode;

    @Override
    public void onClick(final View view) {
        if(this.mode == 0) {
            ((ConstraintLayout) activity.findCachedView(R.id.layout_filter)).animate().alpha(1.0f).setDuration(300L);
            View filterView = activity.findCachedView(R.id.layout_filter);
            filterView.setVisibility(View.VISIBLE);
            activity.onFilterLayerShown();
        }else {
            ArrayList<Medium> mListMedium = activity.mediaList;
            if (mListMedium != null) {
                int mIndex = activity.slidePosition;
                Medium medium = mListMedium.get(mIndex);
                if (medium != null) {
                    // The flag flips here, before the background save, so SlideMenuClickListener
                    // shows the new state the next time the more layer opens.
                    medium.isFavorite ^= true;
                    SaveAndRefreshAction saveAndRefreshAction = new SaveAndRefreshAction(activity, medium);
                    BackgroundExecutor.execute(saveAndRefreshAction);
                }
            }
            // The more layer closes even when there is no media list or no current medium.
            activity.hideMoreLayer();
        }
    }

    public SlideToolbarClickListener(final SlideMemoriesActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
