/*
 * Runs Hilt injection for the slideshow activity once its context becomes available, by casting
 * the activity's generated component to SlideMemoriesActivityInjector. It shares the injected flag
 * with the activity's own inject method, so only the first of the two paths injects.
 */
package app.slideshow;

import android.content.Context;

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final SlideMemoriesBaseActivity activity;

    @Override
    public final void onContextAvailable(final Context context) {
        SlideMemoriesBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SlideMemoriesActivityInjector) activity.generatedComponent()).injectSlideMemoriesActivity((SlideMemoriesActivity) activity);
        }
    }

    public ActivityContextListener(final SlideMemoriesBaseActivity activity) {
        this.activity = activity;
    }
}
