/*
 * Runs the real MainActivity sync under Robolectric on files written to external storage, and
 * reads the results back through the MediumDao and DirectoryDao of the App's component. waitFor
 * idles the main looper and polls a condition every 20 ms for up to 500 rounds, about ten seconds.
 * The test writes two images and a short clip into DCIM/Trip, then waits for all three rows and
 * the album row. It then deletes the clip and pauses and resumes the activity to rescan. Last, it
 * swaps in a PhotoSource whose repository throws and checks that the failure never reaches
 * RxJava's global error handler.
 */
package com.lanbetec.gallery_ios.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.domain.model.Directory;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.dao.DirectoryDao;
import app.data.dao.MediumDao;
import app.di.AppComponent;
import app.repository.PhotoRepository;
import app.sync.PhotoSource;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import state.UiState;

/** The main screen's sync puts the device's photos and videos into the media table and their album into the directories table, and drops a file that is gone. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Idling before each check means a result posted to the main thread is seen in the
            // same round.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting until " + what);
    }

    private static Set<String> names(MediumDao dao, String folder) {
        Set<String> names = new HashSet<>();
        // Only file names are collected, so the set comparison ignores row order and full paths.
        for (Medium medium : dao.getByParentPath(folder)) names.add(medium.fileName);
        return names;
    }

    private static void writeImage(File file, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap compressed at quality 90 writes a real JPEG or PNG file rather than
            // empty bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    @Test
    public void mainScreenSyncsMediaAndAlbumAndDropsAGoneFile() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Both the older storage permissions and the newer media permissions are granted, so the
        // sync may read storage at whatever SDK level the test runs on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // mkdirs returns false when the folder already exists, and isDirectory covers that case.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        writeImage(new File(folder, "beach.jpg"), Bitmap.CompressFormat.JPEG);
        writeImage(new File(folder, "city.png"), Bitmap.CompressFormat.PNG);
        File video = new File(folder, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        String path = folder.getAbsolutePath();

        AppComponent component = (AppComponent) app.generatedComponent();
        MediumDao mediumDao = component.mediumDaoProvider.get();
        DirectoryDao directoryDao = component.directoryDaoProvider.get();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The Albums tab (a page resumes only when shown) rescans the albums and drops gone files.
        ((ViewPager) main.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        Set<String> all = new HashSet<>(Arrays.asList("beach.jpg", "city.png", "clip.mp4"));
        // The sets must be equal, so an extra row keeps the wait going just as a missing one does.
        waitFor("the media table holds the three files", () -> names(mediumDao, path).equals(all));
        waitFor("the directories table holds their album", () -> {
            for (Directory directory : directoryDao.getAll()) {
                if (directory.path.equals(path)) return true;
            }
            return false;
        });

        assertTrue(video.delete());
        // Pausing and resuming the activity starts a new scan, which should drop the deleted clip
        // while keeping the two images.
        main.pause().resume();
        Set<String> left = new HashSet<>(Arrays.asList("beach.jpg", "city.png"));
        waitFor("the gone video left the media table, the others stayed", () -> names(mediumDao, path).equals(left));

        // A sync whose repository throws (say, on a network failure) ends without an unhandled error.
        List<Throwable> unhandled = new ArrayList<>();
        AtomicBoolean failed = new AtomicBoolean();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            // states never emits. dismiss sets failed before throwing, so waitFor can tell that
            // the failing call was reached.
            main.get().syncPhotos = new PhotoSource(new PhotoRepository(new UiState() {
                public Observable<UiState.UiResult> states() { return Observable.never(); }
                public void dismiss() { failed.set(true); throw new IllegalStateException("network down"); }
            }));
            main.pause().resume();
            waitFor("the sync failed", failed::get);
            // The short sleep and second idle give a late error time to reach the handler before
            // the list is checked for emptiness.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), unhandled);
        } finally {
            // The reset sits in finally so the collecting handler does not carry over into later
            // tests in the same JVM.
            RxJavaPlugins.reset();
        }
    }
}
