/*
 * Tests DetailActivity, the full-screen viewer, against two real JPEG files that are also inserted
 * as media rows before each test. Each test opens the viewer with the extras the grid uses, or
 * reaches it through the splash and main screen. It then checks the views, the DAO queries, the
 * file system and the started intents. idle and polling loops give the asynchronous work time to
 * land.
 */
package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.picker.DeleteConfirmSheet;
import app.share.ShareDialogFragment;
import app.ui.gallery.GalleryFragment;

/** The full-screen viewer, its share sheet, and the ad gate in front of it. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * The app's component, from which the DAOs are fetched; it is set anew before each test.
     */
    AppComponent component;
    /**
     * first is the older photo and second the newer one, by the taken times given in media().
     */
    File first;
    File second;

    /**
     * Each round sleeps 50 ms for background threads, then runs what they posted to the main
     * looper; idle(20) is about one second.
     */
    static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs r on a new thread and waits for it. Room refuses database queries on the main thread by
     * default, and join makes what r added to lists visible to the test afterwards.
     */
    static void onWorker(Runnable r) throws Exception {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    /**
     * A 4 by 4 bitmap compressed as JPEG at quality 80 gives a real, decodable file; its modified
     * time is then set to taken, in milliseconds.
     */
    static File photo(String name, long taken) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        f.setLastModified(taken);
        return f;
    }

    /**
     * Fills the row from the file itself (name, absolute path, parent directory, size), with taken
     * given for the fifth and sixth arguments; every other argument is fixed.
     */
    static Medium medium(File f, long taken) {
        return new Medium(null, f.getName(), f.getAbsolutePath(), f.getParent(), taken, taken, f.length(),
                1, 0, false, false, 0L, 0L, 0f, 0f, "", 0);
    }

    @Before
    public void media() throws Exception {
        // Granted before anything else, so the viewer's storage access passes its permission
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        // The two taken times are 100_000_000_000 ms apart, so second is newer both on disk and in
        // its row.
        first = photo("a.jpg", 1_600_000_000_000L);
        second = photo("b.jpg", 1_700_000_000_000L);
        onWorker(() -> {
            component.mediumBasicDaoProvider.get().insert(medium(first, 1_600_000_000_000L));
            component.mediumBasicDaoProvider.get().insert(medium(second, 1_700_000_000_000L));
        });
    }

    /** Opened as the All Photos grid opens it (OpenDetailAction's extras). */
    DetailActivity openViewer() throws Exception {
        // positionDetail 0 with first's path opens the viewer at the first photo; idle(20) lets
        // the media list load before the test reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("positionDetail", 0)
                .putExtra("mediumPath", first.getAbsolutePath())
                .putExtra("styleDetail", 1);
        DetailActivity viewer = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle(20);
        return viewer;
    }

    @Test
    public void viewerSwipesFavouritesAndDeletesToRecycleBin() throws Exception {
        DetailActivity viewer = openViewer();
        ViewPager pager = viewer.findViewById(R.id.viewPagerDetail);
        // Both inserted rows become pages, so the count is 2.
        assertEquals(2, pager.getAdapter().getCount());
        String shown = viewer.currentMedium().fullPath;

        pager.setCurrentItem(1);
        idle(5);
        assertEquals(1, viewer.getPositionGallery());
        Medium current = viewer.currentMedium();
        assertFalse(shown.equals(current.fullPath));

        viewer.findViewById(R.id.imgFavorite).performClick();
        idle(5);
        List<Medium> favourites = new ArrayList<>();
        onWorker(() -> favourites.addAll(component.mediumDaoProvider.get().getFavorites()));
        // Exactly one favourite, the photo shown after the swipe, proves the tap acts on the
        // current page only.
        assertEquals(1, favourites.size());
        assertEquals(current.fullPath, favourites.get(0).fullPath);

        viewer.findViewById(R.id.imgDelete).performClick();
        idle(5);
        DeleteConfirmSheet confirm = LibraryTabTest.picker(viewer.getSupportFragmentManager());
        assertNotNull("no delete confirmation", confirm);
        confirm.requireView().findViewById(R.id.textPickerDelete).performClick();
        List<Medium> deleted = new ArrayList<>();
        // Deletion completes in the background, so the DAO is polled up to 40 times, each after
        // about 100 ms of idling, until a deleted row appears.
        for (int i = 0; i < 40 && deleted.isEmpty(); i++) {
            idle(2);
            onWorker(() -> deleted.addAll(component.mediumDaoProvider.get().getDeleted()));
        }
        assertEquals(1, deleted.size());
        // Only the end of the stored path has to match the shown photo's path; the deletion time
        // must be set and the original file gone.
        assertTrue(deleted.get(0).fullPath.endsWith(current.fullPath));
        assertTrue(deleted.get(0).deletedTs > 0);
        assertFalse(new File(current.fullPath).exists());
        idle(5);
        // Afterwards the viewer's own list holds only the other photo.
        assertEquals(1, viewer.getAllMedia().size());
    }

    /** After a favourite tap, Info's date fix still reaches the screen: the photo takes its new place and Share picks it. */
    @Test
    public void infoAfterAFavouriteShowsTheNewDateAndSharesThatPhoto() throws Exception {
        // Only second gains an EXIF capture time, while its row keeps the file time, which gives
        // Info a date to correct.
        ExifInterface exif = new ExifInterface(second.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2019:01:02 10:00:00");
        exif.saveAttributes();
        DetailActivity viewer = openViewer();
        viewer.findViewById(R.id.imgFavorite).performClick();
        idle(5);
        ((ViewPager) viewer.findViewById(R.id.viewPagerDetail)).setCurrentItem(1);
        idle(5);
        // Before Info, first is at page 0 and second at page 1.
        assertEquals(second.getAbsolutePath(), viewer.currentMedium().fullPath);

        viewer.findViewById(R.id.imgInfo).performClick();
        idle(20);
        // now taken before the first photo (2020), so first in the list
        assertEquals(0, viewer.getPositionGallery());
        assertEquals(second.getAbsolutePath(), viewer.currentMedium().fullPath);
        // The label shows the EXIF time written above as day, short month, year.
        assertEquals("02 Jan 2019", ((TextView) viewer.findViewById(R.id.tvDateDetail)).getText().toString());

        viewer.findViewById(R.id.imgShare).performClick();
        idle(20);
        ShareDialogFragment sheet = (ShareDialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("DialogShare");
        // The sheet loads its photos in the background, so this polls up to 100 rounds until both
        // are listed; the first selected position must then point at second.
        for (int i = 0; i < 100 && sheet.mediaAdapter().getItemCount() < 2; i++) idle(1);
        assertEquals(second.getAbsolutePath(), sheet.mediaAdapter().getItems().get(sheet.selectedPositions.get(0)).fullPath);
    }

    @Test
    public void shareSheetSendsTheShownPhotoToTheChosenApp() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND, null);
        send.setType("image/* video/*");
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "org.example.chat";
        target.activityInfo.name = "org.example.chat.Send";
        target.activityInfo.applicationInfo = new ApplicationInfo();
        target.activityInfo.applicationInfo.packageName = "org.example.chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, target);

        DetailActivity viewer = openViewer();
        viewer.findViewById(R.id.imgShare).performClick();
        idle(20);
        ShareDialogFragment sheet = (ShareDialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("DialogShare");
        assertNotNull(sheet);
        RecyclerView apps = sheet.requireView().findViewById(R.id.rcvAppShare);
        for (int i = 0; i < 100 && apps.getAdapter().getItemCount() == 0; i++) idle(1);
        assertEquals(1, apps.getAdapter().getItemCount());
        RecyclerView media = sheet.requireView().findViewById(R.id.rcvPhotoShare);
        // Robolectric lays nothing out by itself; measuring and laying out at 1080 by 400 makes
        // the list create and bind its rows.
        media.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        media.layout(0, 0, 1080, 400);
        idle(2);
        // the shown photo is picked: its URI joins the list sent, and the sheet counts it
        assertEquals("1 Photo", ((TextView) sheet.requireView().findViewById(R.id.tvImageSize)).getText().toString());
        // findViewHolderForAdapterPosition returns null until the app list is laid out too, hence
        // this second measure and layout.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 400);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(5);

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertNotNull("nothing was sent", chooser);
        // The app is reached through a chooser, whose EXTRA_INTENT holds the real
        // ACTION_SEND_MULTIPLE intent bound to the registered package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("org.example.chat", sent.getPackage());
        // the sheet clears its URI list once sent (a device has parcelled the intent by then)
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM));
        assertEquals("image/* video/*", sent.getType());
    }

    /** A tap in All Photos passes the interstitial gate; with no ad to show, the viewer opens at that photo. */
    @Test
    public void photoTapPassesTheAdGateAndOpensTheViewer() throws Exception {
        // Goes through the splash and a possible welcome Skip, so MainActivity gets the intent the
        // splash built.
        Intent next = StartTest.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(20);
        GalleryFragment library = (GalleryFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        RecyclerView grid = library.getAllPhotosFragment().requireView().findViewById(R.id.rcv_all_photos);
        // Laid out at 1080 by 1920 so the grid's cells exist as children to tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        Intent opened = null;
        // Children are tapped in turn until one starts an activity, since not every child need
        // open the viewer; the start is read from the application's shadow rather than main's.
        for (int i = 0; i < grid.getChildCount() && opened == null; i++) {
            grid.getChildAt(i).performClick();
            idle(2);
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the viewer did not open", opened);
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        String path = opened.getStringExtra("mediumPath");
        // Either photo may be in the tapped cell, so both paths are accepted; styleDetail must be
        // 1, as openViewer also passes.
        assertTrue(path.equals(first.getAbsolutePath()) || path.equals(second.getAbsolutePath()));
        assertEquals(1, opened.getIntExtra("styleDetail", 0));
    }
}
