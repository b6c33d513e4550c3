/*
 * Gives the slideshow activity Hilt injection that runs at most once. It runs when the context
 * becomes available, through the listener registered in the constructor, or through an explicit
 * inject call; the injected flag guards both paths.
 */
package app.slideshow;

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;

import app.base.GalleryActivity;

public abstract class SlideMemoriesBaseActivity extends GalleryActivity
{
    public SlideMemoriesBaseActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;
        ((SlideMemoriesActivityInjector) generatedComponent()).injectSlideMemoriesActivity((SlideMemoriesActivity) this);
    }
    public boolean injected;
}
