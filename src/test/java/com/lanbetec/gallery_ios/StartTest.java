/*
 * Checks the app's start under Robolectric: the splash screen, after an optional Skip on the
 * welcome screen, starts MainActivity, whose tab strip and pager are then inspected. nextActivity
 * is the shared path through splash and welcome, and ViewerTest also uses it to reach the main
 * screen.
 */
package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.google.android.material.tabs.TabLayout;
import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.directories.DirectoryListFragment;
import app.gallery.ui.MemoriesFragment;
import app.ui.gallery.GalleryFragment;

/** The App of the manifest runs, the splash screen opens the main screen, whose four tabs are there. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Lets the splash timer run out and returns the activity it started, or null; a first run's welcome screen is passed with Skip. */
    static Intent nextActivity(Activity splash) throws InterruptedException {
        // Unlike Start.welcome, this helper always skips and reads only one intent after the tap,
        // so a welcome screen that starts itself again would be returned as it is.
        Intent next = WelcomeTest.awaitStarted(splash);
        if (next != null && WelcomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
            welcome.findViewById(R.id.textSkip).performClick();
            // The Skip click's work may be posted to the main looper; idling first lets it start
            // the next activity before the shadow's queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(welcome).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void splashOpensMainScreenWithItsFourTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also have called finish on itself, not just started the next screen.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs whatever setup posted to the main looper before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title sits in the tab's custom view under txtTabTitle, so every tab needs a
            // custom view or this throws.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txtTabTitle)).getText().toString());
        }
        assertEquals(Arrays.asList("Library", "For You", "Albums", "Search"), titles);

        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        List<Class<?>> kinds = Arrays.asList(GalleryFragment.class, MemoriesFragment.class, DirectoryListFragment.class, fragment.SearchFragmentImpl.class);
        for (int i = 0; i < 4; i++) {
            Fragment page = pages.getItem(i);
            // getItem must hand back the fragments actually in use: each has to be of the listed
            // class for its index and already added to the activity.
            assertTrue(kinds.get(i).isInstance(page));
            assertTrue(page.getClass().getSimpleName() + " is not attached", page.isAdded());
        }
    }
}
