/*
 * Implemented by the activity's Hilt component; called once, from inject or
 * ActivityContextListener.
 */
package app.slideshow;

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;

public interface SlideMemoriesActivityInjector {
    void injectSlideMemoriesActivity(final SlideMemoriesActivity activity);
}
