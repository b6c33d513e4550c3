package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

/** J04: the first start shows the welcome screen; Continue asks for storage, phone state and the overlay in turn, Skip asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /** Runs the main looper while the welcome screen's once-a-second timers poll; returns the next activity started, or null. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The permissions the screen asked for last; the system's permission dialog it started is taken off the list of started activities. */
    static PermissionsRequest asked(Activity activity) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(shadowOf(activity).getNextStartedActivity()));
        return shadowOf(activity).getLastRequestedPermission();
    }

    static String started(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void continueAsksForEachPermissionThenTheMainScreenShowsTheMediaAndTheNextStartSkipsTheWelcome() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        LibraryTabTest.writePhoto(new File(camera, "a.jpg"), Bitmap.CompressFormat.JPEG);
        Intent next = awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(WelcomeActivity.class.getName(), started(next));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.textContinue).performClick();
        PermissionsRequest storage = asked(welcome);
        assertEquals(1, storage.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, storage.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage.requestedPermissions);
        next = awaitStarted(welcome);
        assertEquals(WelcomeActivity.class.getName(), started(next));

        welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        PermissionsRequest phone = asked(welcome);
        assertEquals(2, phone.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, phone.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone.requestedPermissions);
        welcome.onRequestPermissionsResult(2, phone.requestedPermissions, new int[] {0});
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started(shadowOf(welcome).getNextStartedActivity()));
        assertTrue(welcome.getPrefs().isFirstRunWelcome().get());
        ShadowSettings.setCanDrawOverlays(true);
        next = awaitStarted(welcome);
        assertEquals(MainActivity.class.getName(), started(next));
        assertFalse(welcome.getPrefs().isFirstRunWelcome().get());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = main.getGalleryFragment().getAllPhotosFragment().requireView().findViewById(R.id.rcv_all_photos);
        assertTrue("the main screen shows no media", LibraryTabTest.await(() -> grid.getAdapter().getItemCount() == 1));

        next = awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), started(next));
    }

    @Test
    public void skipGoesOnToTheMainScreenWithoutAsking() throws Exception {
        Intent next = awaitStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.textSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(shadowOf(welcome).getNextStartedActivity()));
        assertNull(shadowOf(welcome).getLastRequestedPermission());
        assertFalse(welcome.getPrefs().isFirstRunWelcome().get());
    }
}
