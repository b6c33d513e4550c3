/*
 * Runs the app's real start under Robolectric and prints what each screen shows. start copies
 * optional media onto the emulated storage, builds the splash, and follows every started intent
 * through the welcome screens until it reaches another activity or none. It then sets up that
 * activity and, with media, switches tabs and dumps database tables. welcome, settle, printTables
 * and the print overloads are its steps. settle must follow each tab switch or pause, because what
 * those trigger only lands once the main looper has idled.
 */
package com.lanbetec.gallery_ios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.di.AppComponent;

/**
 * The program's start (README: the start command), not a test: the launcher activity runs in
 * Robolectric through the App of the manifest, the splash timer runs out, and the screen that then
 * shows is printed, one visible view a line (class, id, text). Surefire leaves it out of `mvn test`.
 * The welcome screen of a first start is passed with Skip, or, with -Dstart.media=DIR, with
 * Continue, allowing each permission asked for. With -Dstart.media=DIR the files of DIR are first
 * put on the device's storage (DCIM/Camera); after the start
 * the Albums tab is opened, the media, directories, search, memories and searchColor tables are
 * printed, then the Search tab is opened and printed. With
 * -Dstart.remove=NAME that file is then deleted from the device, the main screen is paused and
 * resumed, and the tables are printed again.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // An unset and an empty start.media both mean no media: nothing is copied, Skip is tapped,
        // and start returns once the first main screen is printed.
        String media = System.getProperty("start.media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (media != null && !media.isEmpty()) {
            camera.mkdirs();
            for (File file : new File(media).listFiles()) {
                // Files.copy is called without options, so a file of the same name already in
                // DCIM/Camera makes it throw.
                Files.copy(file.toPath(), new File(camera, file.getName()).toPath());
                System.out.println("Put on the device: " + new File(camera, file.getName()));
            }
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        Intent next = WelcomeTest.awaitStarted(splash);
        // The welcome screen may start itself again for its next step. Each such intent builds a
        // fresh WelcomeActivity from that intent, which is then driven, until an intent for
        // another activity, or none, comes back.
        while (next != null && WelcomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = welcome(Robolectric.buildActivity(WelcomeActivity.class, next).setup().get(), media != null && !media.isEmpty());
        }
        if (next == null) {
            System.out.println("The last screen started no activity.");
            return;
        }
        // The class comes from the intent rather than being fixed, so whatever screen the start
        // lands on is set up with that very intent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        settle();
        print(controller.get());
        if (media == null || media.isEmpty()) {
            return;
        }
        // The album list is rescanned when the Albums tab shows, as a user opens it.
        ViewPager tabs = controller.get().findViewById(R.id.viewPager);
        // Index 2 is Albums, by the tab order Library, For You, Albums, Search.
        tabs.setCurrentItem(2);
        settle();
        printTables();
        // Index 3 is Search; only its page's view is printed, so that fragment's view must exist
        // by then or requireView throws.
        tabs.setCurrentItem(3);
        settle();
        System.out.println("== Search tab");
        print(((FragmentPagerAdapter) tabs.getAdapter()).getItem(3).requireView(), "");
        String remove = System.getProperty("start.remove");
        if (remove != null && !remove.isEmpty()) {
            System.out.println("Deleted from the device: " + remove + " " + new File(camera, remove).delete());
            // Back on the Albums tab, whose album list is rescanned at the resume.
            tabs.setCurrentItem(2);
            controller.pause().resume();
            settle();
            printTables();
        }
    }

    /**
     * Drives the welcome screen as a user does: with media to show, taps Continue and allows what
     * is asked for (storage, then phone state, then the overlay), else taps Skip; returns the
     * activity it goes on to, or null.
     */
    static Intent welcome(WelcomeActivity welcome, boolean allow) throws InterruptedException {
        print(welcome);
        if (!allow) {
            System.out.println("Tapped Skip");
            welcome.findViewById(R.id.textSkip).performClick();
            return WelcomeTest.awaitStarted(welcome);
        }
        // A welcome screen started with isRequestOverlay true gets no tap; only a permission it
        // asked for on its own, if any, is answered.
        if (!welcome.getIntent().getBooleanExtra("isRequestOverlay", false)) {
            System.out.println("Tapped Continue");
            welcome.findViewById(R.id.textContinue).performClick();
        }
        PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("Asked for " + Arrays.toString(asked.requestedPermissions) + " (request code " + asked.requestCode + "); allowed");
            // Granting in the shadow application changes what later permission checks return; it
            // does not call the activity back.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // Takes one queued started intent off the welcome shadow, so the intent read after the
            // result below is the one that result starts.
            shadowOf(welcome).getNextStartedActivity();
            // For request code 2 the result is fed in by hand with grant value 0,
            // PERMISSION_GRANTED. The activity it opens is reported by its action, and overlays
            // are then allowed in ShadowSettings.
            if (asked.requestCode == 2) {
                welcome.onRequestPermissionsResult(2, asked.requestedPermissions, new int[] {0});
                System.out.println("Opened " + shadowOf(welcome).getNextStartedActivity().getAction() + "; allowed");
                ShadowSettings.setCanDrawOverlays(true);
            }
        }
        return WelcomeTest.awaitStarted(welcome);
    }

    /** Lets the main thread and the background sync run for a while. */
    static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms give background threads about three seconds of real time; each
        // idle runs the main-thread tasks they posted.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Prints a header per query and one line per row, read straight through the database's open
     * helper. Each query selects a single column, so getString(0) reads it; the searchColor query
     * joins colour and photo with a space in SQL. try-with-resources closes each cursor even if
     * reading fails.
     */
    static void printTables() {
        AppComponent component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        for (String query : new String[] {"SELECT full_path FROM media", "SELECT path FROM directories", "SELECT photo FROM search",
                "SELECT photo FROM memories", "SELECT color || ' ' || photo FROM searchColor"}) {
            System.out.println("== " + query);
            try (Cursor cursor = component.appDatabaseProvider.get().getOpenHelper().getReadableDatabase().query(query)) {
                while (cursor.moveToNext()) {
                    System.out.println("  " + cursor.getString(0));
                }
            }
        }
    }

    static void print(Activity activity) {
        System.out.println("== Showing " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. A view that is INVISIBLE
     * or GONE is skipped together with all its children. A TextView one level down with id
     * textSkip and text Skip prints as two spaces, then TextView #textSkip "Skip".
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids absent from the resources, such as generated
                // ones, and the raw number is printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
