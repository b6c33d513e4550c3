/*
 * Tests the Albums tab and the album screens under Robolectric against real files on external
 * storage. Every test starts from the same setup: two Camera JPEGs with distinct dates, a PNG and
 * a small video in Trip, permissions granted, and MainActivity resumed. Screens are reached by
 * building the intents that taps start. Results are checked against files on disk, DAO rows and
 * toasts. Shared helpers cover the waiting, forced layout, binning and maps proxies that the tests
 * repeat.
 */
package com.lanbetec.gallery_ios;

import static com.lanbetec.gallery_ios.LibraryTabTest.await;
import static com.lanbetec.gallery_ios.LibraryTabTest.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galleryphoto.gallery.R;
import com.google.android.material.tabs.TabLayout;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;
import com.lanbetec.gallery_ios.feature.main.map.ImageMapActivity;

import app.media.LocationUtils;
import app.util.AppUtils2;
import app.share.ShareDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.albumdetail.MediaAdapter;

/** Albums tab: the folders holding media on the device, listed with counts, opened and shared from; a new album filled from the sheet; the recycle bin; the Videos list; the photo map. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabTest {

    /**
     * The controller is kept next to the activity so a test can drive the lifecycle, as the map
     * test does with pause and resume.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    /** Camera holds two photos, Trip a photo and a video; storage permission granted; main screen started. */
    @Before
    public void startWithMedia() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Folder names become album names, so Camera and Trip are the names the rows are expected
        // to show.
        File camera = new File(root, "DCIM/Camera");
        File trip = new File(root, "Pictures/Trip");
        camera.mkdirs();
        trip.mkdirs();
        // The album screen lists photos over 1 KB; in Camera the newer photo is a.jpg, so its date
        // order (b.jpg, a.jpg) is not its name order.
        largePhoto(new File(camera, "a.jpg"), 1689076800000L); // 2023-07-11
        largePhoto(new File(camera, "b.jpg"), 1588334400000L); // 2020-05-01
        // Trip gets one photo and one video, so a single album mixes both kinds and the Videos
        // tile has exactly one video to count.
        writePhoto(new File(trip, "c.png"), Bitmap.CompressFormat.PNG);
        try (OutputStream out = new FileOutputStream(new File(trip, "d.mp4"))) {
            // Only these few bytes are written, so the video stays under the 1 KB listing limit
            // until the Videos test appends to it.
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // setup() runs create, start, postCreate, resume and visible, so the media sync that runs
        // at resume starts before any test body.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
    }

    /**
     * Writes a 32 x 32 JPEG of random opaque pixels at quality 100, so compression keeps the file
     * large. The modification time then serves as the photo's date.
     */
    private static void largePhoto(File file, long taken) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // Seeding with the hash of the file name makes each file's pixels the same on every run
        // and different between a.jpg and b.jpg.
        java.util.Random noise = new java.util.Random(file.getName().hashCode());
        // OR-ing with 0xFF000000 forces full alpha. Pixel i goes to column i % 32 and row i / 32,
        // so i = 33 lands on (1, 1).
        for (int i = 0; i < 32 * 32; i++) bitmap.setPixel(i % 32, i / 32, noise.nextInt() | 0xFF000000);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The time is set only after the stream has closed, since writing would move it again.
        file.setLastModified(taken);
    }

    /** Opens the Albums tab (its page resumes only when shown) and waits for both albums. */
    private RecyclerView albumList() throws Exception {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView list = main.getAlbumFragment().requireView().findViewById(R.id.rcv_directory);
        // Waits for two items and a bound holder at position 1, so rows() can read every row
        // without getting a null holder.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);
        assertNotNull("the album list has no adapter", list.getAdapter());
        return list;
    }

    /** Album name to the count its row shows. */
    private static Map<String, String> rows(RecyclerView list) {
        // Rows are keyed by name because their order is not asserted; HashMap equality ignores
        // order.
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // This assumes every position has a bound holder, which albumList waited for.
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.put(((TextView) row.findViewById(R.id.textDirectoryName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.textDirectoryCount)).getText().toString());
        }
        return rows;
    }

    @Test
    public void albumListShowsEachFolderWithItsCount() throws Exception {
        RecyclerView list = albumList();
        // Each folder holds two media: Camera has its two JPEGs, and Trip has the PNG and the mp4,
        // so the count includes videos.
        Map<String, String> expected = new HashMap<>();
        expected.put("Camera", "2");
        expected.put("Trip", "2");
        assertEquals(expected, rows(list));
        // The Videos tile counts the one video among the four media.
        assertEquals("1", ((TextView) main.getAlbumFragment().requireView().findViewById(R.id.tvVideoSize)).getText().toString());
    }

    /** In a new album's Add sheet, photos picked from an album of the My Albums tab are added to the new album. */
    @Test
    public void photosPickedFromMyAlbumsAreAddedToTheNewAlbum() throws Exception {
        albumList();
        // An album path under the package name, opened with folderInApp set, as the new-album
        // dialog's albums are opened.
        String picks = main.getPackageName() + "/Picks";
        // As OpenDirectoryAlbum opens an album made with the new-album dialog.
        Intent intent = new Intent(main, AlbumDetailActivity.class).putExtra("directory", picks).putExtra("folderInApp", true);
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        // Waits until the static sharedItems list is non-empty before the first tap.
        await(() -> !AlbumDetailActivity.sharedItems.isEmpty());
        album.findViewById(R.id.cardSelect).performClick();
        album.findViewById(R.id.tabAllAlbum).performClick();
        RecyclerView albums = album.findViewById(R.id.recyclerViewMyAlbum);
        // laidOut always returns true, so each poll forces a layout pass and then checks the
        // count.
        await(() -> laidOut(albums) && albums.getAdapter().getItemCount() >= 2);
        // Only laid-out children are scanned, so the Camera row must be among those that fit in
        // the 1920-pixel height.
        for (int i = 0; i < albums.getChildCount(); i++) {
            android.view.View row = albums.getChildAt(i);
            if ("Camera".equals(((TextView) row.findViewById(R.id.textDirectoryName)).getText().toString())) row.performClick();
        }
        RecyclerView photos = album.findViewById(R.id.recyclerViewDetailPhoto);
        await(() -> laidOut(photos) && photos.getChildCount() == 2);
        photos.getChildAt(0).performClick();
        album.findViewById(R.id.textDone).performClick();

        // Adapter item 0 is the row shown as child 0 of the unscrolled list, which is the one
        // tapped; its path is then looked up in the DAO.
        File picked = new File(((Medium) ((MediaAdapter) photos.getAdapter()).getItems().get(0)).fullPath);
        boolean[] added = new boolean[1];
        // The DAO query runs on a separate thread, and the one-slot array carries its result out.
        // join makes that write visible before the assertion.
        Thread worker = new Thread(() -> added[0] = album.getFolderInAppDao().existsInFolder(picked.getAbsolutePath(), picks));
        worker.start();
        worker.join();
        assertTrue(picked + " was not added", added[0]);
    }

    /** Measures and lays out a list as the screen would, so its rows can be tapped. */
    private static boolean laidOut(RecyclerView list) {
        // Exact 1080 x 1920 specs fix the list's size whatever its parent is, so it binds as many
        // rows as fit.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return true;
    }

    @Test
    public void tappingAnAlbumOpensItsScreen() throws Exception {
        RecyclerView list = albumList();
        // Row order is not fixed, so the Camera row is found by its name: position 0 if the first
        // row shows Camera, else 1.
        int position = "Camera".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textDirectoryName)).getText().toString()) ? 0 : 1;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(AlbumDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").getAbsolutePath(), next.getStringExtra("directory"));

        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, next).setup().get();
        assertEquals("Camera", ((TextView) album.findViewById(R.id.textTitle)).getText().toString());

        // Select the newer photo and share: the sheet preselects that photo.
        RecyclerView grid = album.findViewById(R.id.rcv_all_photos);
        // Waits for the second holder, so both photos are bound before the select tap.
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        album.findViewById(R.id.cardSelect).performClick();
        // Position 1 holds a.jpg, the newer photo, because the grid lists b.jpg first.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs any main-looper work the tap queued before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The selection's first entry must be a.jpg.
        assertEquals("a.jpg", album.getMediaAdapter().getMediaItems().get(0).getName());
        album.findViewById(R.id.imgShare).performClick();
        // The sheet is found by its fragment tag, and it must also have loaded its own items
        // before its selection is read.
        await(() -> album.getSupportFragmentManager().findFragmentByTag("DialogShare") != null
                && !((ShareDialogFragment) album.getSupportFragmentManager().findFragmentByTag("DialogShare")).mediaAdapter().getItems().isEmpty());
        ShareDialogFragment sheet = (ShareDialogFragment) album.getSupportFragmentManager().findFragmentByTag("DialogShare");
        // selectedPositions indexes into the sheet's own item list, so the single preselected
        // index is mapped back to a name.
        assertEquals(1, sheet.selectedPositions.size());
        assertEquals("a.jpg", sheet.mediaAdapter().getItems().get(sheet.selectedPositions.get(0)).getName());
    }

    /** With the recycle bin turned off in the settings, a confirmed delete in an album removes the photo and leaves nothing in the bin. */
    @Test
    public void albumDeleteWithTheBinOffPutsNothingInTheBin() throws Exception {
        // The setting is written before the album screen is built, so the delete finds the bin
        // off.
        new app.settings.Settings(main).setUseRecycleBin(false);
        Intent intent = new Intent(main, AlbumDetailActivity.class)
                .putExtra("directory", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").getAbsolutePath());
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.rcv_all_photos);
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        album.findViewById(R.id.cardSelect).performClick();
        // The test takes the photo's path from the selection rather than assuming which file sits
        // at position 0.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File photo = new File(album.getMediaAdapter().getMediaItems().get(0).fullPath);
        album.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete takes two steps: the option in the picker fragment, then the dialog's
        // positive button.
        LibraryTabTest.picker(album.getSupportFragmentManager()).requireView().findViewById(R.id.textPickerDelete).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The file is removed after the dialog closes, so the test polls for that before
        // asserting.
        await(() -> !photo.exists());
        assertEquals(false, photo.exists());
        // With the bin off, no row is moved into the bin, so the DAO count stays zero.
        assertEquals(0L, main.getMediumDao().getRecycleBinCount());
    }

    /** A photo in the bin, as a confirmed delete leaves it, is restored, then deleted for good. */
    @Test
    public void recycleBinRestoresAndDeletesForGood() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg");
        // The bin copy keeps the photo's full absolute path under the bin root, so a photo at
        // /x/DCIM/Camera/a.jpg goes to binRoot + /x/DCIM/Camera/a.jpg.
        File copy = new File(LocationUtils.getRecycleBinPath(main) + photo.getPath());

        // binScreen runs again for each half, because restoring moves the file back and the second
        // half needs it in the bin again.
        binScreen(photo, copy).findViewById(R.id.textRestoreRecycleBin).performClick();
        // A restore both moves the file back and clears the bin row; waiting on both keeps the
        // assertions from reading a half-done state.
        await(() -> photo.exists() && main.getMediumDao().getRecycleBinCount() == 0);
        assertEquals(true, photo.exists());
        assertEquals(false, copy.exists());
        assertEquals(0L, main.getMediumDao().getRecycleBinCount());

        binScreen(photo, copy).findViewById(R.id.textDelRecycleBin).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !copy.exists() && main.getMediumDao().getRecycleBinCount() == 0);
        assertEquals(false, copy.exists());
        // Deleting for good removes the bin copy and leaves the original absent as well.
        assertEquals(false, photo.exists());
        assertEquals(0L, main.getMediumDao().getRecycleBinCount());
    }

    /** Moves the photo to the bin (its copy and its row) and opens the bin screen with it selected. */
    private AlbumDetailActivity binScreen(File photo, File copy) throws Exception {
        // The mirrored folders must exist under the bin root before the move, since Files.move
        // does not create parent directories.
        copy.getParentFile().mkdirs();
        // With no options, Files.move does not overwrite, so a copy already in the bin makes it
        // throw.
        java.nio.file.Files.move(photo.toPath(), copy.toPath());
        // The DAO row is repointed to the recycle_bin prefix plus the old path, the form that
        // getDeleted reports, with the current time as its time value.
        main.getMediumDao().updatePath("recycle_bin" + photo.getPath(), System.currentTimeMillis(), photo.getPath());
        // The directory value recycle_bin opens the bin view of the album screen.
        Intent intent = new Intent(main, AlbumDetailActivity.class).putExtra("directory", "recycle_bin");
        AlbumDetailActivity bin = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        RecyclerView grid = bin.findViewById(R.id.rcv_all_photos);
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Selection mode is entered and the only bin item selected, so the restore and delete
        // buttons act on it.
        bin.findViewById(R.id.cardSelect).performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return bin;
    }

    /** The Videos shortcut lists only the videos; a confirmed delete there moves the video to the bin and the list empties. */
    @Test
    public void videosShortcutListsTheVideosAndDeletesThemToTheBin() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip/d.mp4");
        try (OutputStream out = new FileOutputStream(video, true)) {
            out.write(new byte[2048]); // the album screens list media over 1 KB
        }
        // Registers VideoStore under the MediaStore authority, so the Videos list's queries reach
        // it.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        // albumList waits for the tab to load, so the Videos tile is shown and can be tapped.
        albumList();
        main.getAlbumFragment().requireView().findViewById(R.id.layout_videos).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the Videos shortcut opened nothing", next);
        AlbumDetailActivity videos = Robolectric.buildActivity(AlbumDetailActivity.class, next).setup().get();
        assertEquals("Videos", ((TextView) videos.findViewById(R.id.textTitle)).getText().toString());
        RecyclerView grid = videos.findViewById(R.id.rcv_all_photos);
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("d.mp4", ((Medium) videos.getMediaAdapter().getItems().get(0)).getName());
        // VideoStore reports 5000 ms for every row, which the tile shows as 00:05.
        assertEquals("00:05", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTime)).getText().toString());

        videos.findViewById(R.id.cardSelect).performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        videos.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LibraryTabTest.picker(videos.getSupportFragmentManager()).requireView().findViewById(R.id.textPickerDelete).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the file move and the list update before asserting.
        await(() -> !video.exists() && grid.getAdapter().getItemCount() == 0);
        assertEquals(false, video.exists());
        // The moved file mirrors its full path under the bin root, and the DAO row carries the
        // recycle_bin prefix plus the old path.
        assertEquals(true, new File(LocationUtils.getRecycleBinPath(main) + video.getPath()).exists());
        assertEquals("recycle_bin" + video.getPath(), main.getMediumDao().getDeleted().get(0).fullPath);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    /**
     * A selected photo gone from the disk before the delete: the move to the bin still
     * copies the other photo and ends with the error toast, in an album and in a media-type list
     * (there also from an SD card whose documents cannot be found).
     */
    @Test
    public void aPhotoGoneBeforeTheDeleteEndsTheMoveWithAnErrorAndTheOthersAreCopied() throws Exception {
        File gone = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg");
        // Only b.jpg can reach the bin, at the mirrored path of where it was.
        File kept = new File(LocationUtils.getRecycleBinPath(main) + new File(gone.getParent(), "b.jpg").getPath());
        Intent intent = new Intent(main, AlbumDetailActivity.class).putExtra("directory", gone.getParent());
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.rcv_all_photos);
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        // The album's two media are copied now, while both files still exist, to hand them later
        // to the media-type list.
        ArrayList<Medium> both = new ArrayList<>();
        for (Object item : album.getMediaAdapter().getItems()) both.add((Medium) item);
        album.findViewById(R.id.cardSelect).performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // a.jpg first
        // Lays the grid out again, so the holder fetched next reflects the grid after the first
        // tap.
        laidOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a.jpg is deleted only after both photos are selected, so the selection still names a
        // missing file; assertTrue checks that the deletion succeeded.
        assertTrue(gone.delete());
        album.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LibraryTabTest.picker(album.getSupportFragmentManager()).requireView().findViewById(R.id.textPickerDelete).performClick();
        // The expected text is the resolved resource string, the same text the toast shows.
        String error = main.getString(R.string.unknown_error_occurred);
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // b.jpg still reaches the bin even though a.jpg failed.
        assertTrue(kept.exists());

        // Removing the bin copy and the recorded toasts lets the second run be judged from
        // scratch.
        kept.delete();
        ShadowToast.reset();
        // The media-type screen gets the two Medium objects captured earlier as a Serializable
        // list extra.
        Intent list = new Intent(main, DetailMediaTypeActivity.class).putExtra("data_extra", both);
        DetailMediaTypeActivity place = Robolectric.buildActivity(DetailMediaTypeActivity.class, list).setup().get();
        RecyclerView photos = place.findViewById(R.id.rcv_all_photos);
        await(() -> laidOut(photos) && photos.getChildCount() == 2);
        place.findViewById(R.id.cardSelect).performClick();
        photos.findViewHolderForAdapterPosition(1).itemView.performClick(); // the same order
        laidOut(photos);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        place.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LibraryTabTest.picker(place.getSupportFragmentManager()).requireView().findViewById(R.id.textPickerDelete).performClick();
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // The second run must again leave a copy at the same bin path.
        assertTrue(kept.exists());

        // Again with the folder as the SD card, its tree access not granted: no document is found.
        AppUtils2.getConfig(main).setSdCardPath(gone.getParent());
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the tap guard
        // Nothing is selected again here; the delete acts on the selection left from the second
        // run.
        place.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LibraryTabTest.picker(place.getSupportFragmentManager()).requireView().findViewById(R.id.textPickerDelete).performClick();
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    /** The device's MediaStore as the Videos list reads it: a 5 s row per video file on the storage, hidden folders skipped. */
    public static class VideoStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection. Rows below add values by column name, and
            // MatrixCursor ignores any name that is not in the projection.
            MatrixCursor rows = new MatrixCursor(projection);
            // Any URI other than external videos gets an empty cursor with the requested columns.
            if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return rows;
            // The first selection argument is read as a LIKE pattern, and its % signs are stripped
            // to leave a path prefix, so a folder path followed by % becomes that folder path.
            // With no arguments, the empty prefix matches every path.
            String under = args == null ? "" : args[0].replace("%", "");
            // The whole external storage tree is walked on every query, so files appended to or
            // moved since the last query show at once. The try block closes the walk's stream.
            try (Stream<java.nio.file.Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
                for (File file : files.map(java.nio.file.Path::toFile).collect(Collectors.toList())) {
                    String path = file.getPath();
                    // Skips files that are not mp4, anything hidden (the path contains /.), and
                    // paths outside the prefix.
                    if (!path.endsWith(".mp4") || path.contains("/.") || !path.startsWith(under)) continue;
                    // _ID counts up from 1 as rows are added, and DATE_MODIFIED is in seconds, so
                    // a lastModified of 1500000 ms gives 1500.
                    rows.newRow().add(MediaStore.MediaColumns._ID, rows.getCount() + 1).add(MediaStore.MediaColumns.DATA, path)
                            .add(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000).add(MediaStore.MediaColumns.DURATION, 5000);
                }
            } catch (java.io.IOException e) {
                // A failed walk fails the query with an unchecked exception, since query cannot
                // throw IOException.
                throw new RuntimeException(e);
            }
            return rows;
        }

        /**
         * Creation always succeeds; the write methods below change nothing and report no URI or
         * zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The Map card opens the map with the photos carrying a GPS position, a marker per place; a marker's tap lists that place's photos. */
    @Test
    public void mapCardShowsAMarkerPerPlaceAndAMarkerOpensItsPhotos() throws Exception {
        // Two photos share one position and a third has another, so three located photos should
        // give two markers.
        ForYouTabTest.locatedPhoto("e.jpg", 48.8584, 2.2945, 1688990400000L);
        ForYouTabTest.locatedPhoto("f.jpg", 48.8584, 2.2945, 1688990400000L);
        ForYouTabTest.locatedPhoto("g.jpg", 41.8902, 12.4922, 1688990400000L);
        mainScreen.pause().resume(); // the media sync runs at resume
        albumList();
        // Waits until all three photos are known to carry a location before the card is tapped.
        await(() -> main.getAlbumFragment().getMediaWithLocation().size() == 3);
        main.getAlbumFragment().requireView().findViewById(R.id.layoutImageMap).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the Map card opened nothing", next);
        ImageMapActivity map = Robolectric.buildActivity(ImageMapActivity.class, next).setup().get();

        // What the SDK does before onMapReady: the marker icons' factory is set up, then the map
        // comes over its remote delegate (here one that keeps the markers and the tap listener).
        Method iconsInit = Stream.of(BitmapDescriptorFactory.class.getMethods()).filter(m -> m.getReturnType() == void.class
                && m.getParameterCount() == 1 && Modifier.isStatic(m.getModifiers())).findFirst().get();
        // The first static, one-argument void method of the icon factory is given a proxy that
        // wraps its call's first argument, so icon requests get a wrapper back.
        iconsInit.invoke(null, sdk(iconsInit.getParameterTypes()[0], (m, args) -> ObjectWrapper.wrap(args[0])));
        // placed keeps the MarkerOptions passed in, markers keeps the proxies handed back, and
        // onTap keeps the click listener plus its declared type.
        List<MarkerOptions> placed = new ArrayList<>();
        List<Object> markers = new ArrayList<>();
        Object[] onTap = new Object[2];
        // The delegate proxy answers every call with null except addMarker, which returns a new
        // marker proxy. It also records the marker-click listener.
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) sdk(IGoogleMapDelegate.class, (method, args) -> {
            if (method.getName().equals("setOnMarkerClickListener")) {
                onTap[0] = args[0];
                onTap[1] = method.getParameterTypes()[0];
            }
            if (!method.getName().equals("addMarker")) return null;
            // Each marker keeps its own one-slot tag: a call with a single IObjectWrapper argument
            // stores it, and any call that returns IObjectWrapper gets it back.
            Object[] tag = new Object[1];
            placed.add((MarkerOptions) args[0]);
            markers.add(sdk(method.getReturnType(), (m, a) -> {
                if (a != null && a.length == 1 && a[0] instanceof IObjectWrapper) tag[0] = a[0];
                return m.getReturnType() == IObjectWrapper.class ? tag[0] : null;
            }));
            return markers.get(markers.size() - 1);
        })));
        // Two markers, not three, because the two photos at the same position share one.
        await(() -> markers.size() == 2);
        // Latitudes are formatted to four places with Locale.ROOT, so the comparison does not
        // depend on the default locale's decimal separator.
        List<String> latitudes = placed.stream().map(o -> String.format(java.util.Locale.ROOT, "%.4f", o.getPosition().latitude))
                .collect(Collectors.toList());
        assertTrue(latitudes.toString(), latitudes.containsAll(java.util.Arrays.asList("41.8902", "48.8584")) && latitudes.size() == 2);
        assertNotNull("the map has no marker listener", onTap[0]);

        // A tap on the marker of e.jpg and f.jpg, as the SDK reports it to the listener the map was given.
        Method tap = ((Class<?>) onTap[1]).getDeclaredMethods()[0];
        // The marker is picked by the index of its latitude in placed, which follows the order the
        // markers were added.
        tap.invoke(onTap[0], markers.get(latitudes.indexOf("48.8584")));
        Intent photos = shadowOf(map).getNextStartedActivity();
        assertNotNull("the marker opened nothing", photos);
        assertEquals(DetailMediaTypeActivity.class.getName(), photos.getComponent().getClassName());
        DetailMediaTypeActivity place = Robolectric.buildActivity(DetailMediaTypeActivity.class, photos).setup().get();
        await(() -> place.getAdapter().getItems().size() == 2);
        // Names are sorted before joining, so the order in which the screen lists them does not
        // matter.
        assertEquals("e.jpg f.jpg", place.getAdapter().getItems().stream().map(m -> m.getName()).sorted().collect(Collectors.joining(" ")));
    }

    /** An interface of the maps SDK answered as its remote side would, which the host lacks. */
    private static Object sdk(Class<?> type, java.util.function.BiFunction<Method, Object[], Object> answer) {
        // The proxy routes every call, including Object methods such as hashCode, to answer with
        // the method and its arguments; args is null for calls with no arguments.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer.apply(method, args));
    }
}
