package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.google.android.material.tabs.TabLayout;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.directories.AllAlbumFragment;
import app.gallery.photos.AllPhotosFragment;
import app.gallery.timeline.MonthAdapter;
import app.media.LocationUtils;
import app.picker.AlbumPickerDialog;
import app.rating.RatingDialog;
import app.share.ShareDialogFragment;
import app.ui.gallery.GalleryFragment;

/** Library tab (J07..J09) and back on the main screen (J05): media on the device, synced at start, shown and acted on in the tab's pages. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Two photos and a video in DCIM/Camera, storage permission granted, the main screen started. */
    @Before
    public void startWithMedia() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        writePhoto(new File(camera, "a.jpg"), Bitmap.CompressFormat.JPEG);
        writePhoto(new File(camera, "b.png"), Bitmap.CompressFormat.PNG);
        File video = new File(camera, "c.mp4");
        try (OutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        // Taken on two days of 2023 and one of 2020 (the sync dates files by their modification time).
        new File(camera, "a.jpg").setLastModified(1688990400000L); // 2023-07-10 12:00 UTC
        new File(camera, "b.png").setLastModified(1689076800000L); // 2023-07-11 12:00 UTC
        video.setLastModified(1588334400000L); // 2020-05-01 12:00 UTC
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    static void writePhoto(File file, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
    }

    /** Idles the main looper until the condition holds (background sync and Rx delays), at most 5 s. */
    static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    private RecyclerView allPhotosGrid() {
        return main.getGalleryFragment().getAllPhotosFragment().requireView().findViewById(R.id.rcv_all_photos);
    }

    private void tap(RecyclerView grid, int position) throws Exception {
        await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allPhotosListsEveryMediumAndATapOpensTheViewerAtIt() throws Exception {
        RecyclerView grid = allPhotosGrid();
        await(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(3, grid.getAdapter().getItemCount());
        AllPhotosFragment shown = main.getGalleryFragment().getAllPhotosFragment();
        assertEquals("2 Photos, 1 Videos", ((TextView) shown.requireView().findViewById(R.id.textCount)).getText().toString());

        // Oldest first: the video of 2020, then the photos of 10 and 11 July 2023.
        assertEquals("c.mp4 a.jpg b.png", names(shown.getMediums()));

        tap(grid, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("positionDetail", -1));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg").getPath(), next.getStringExtra("mediumPath"));
        assertEquals(1, next.getIntExtra("styleDetail", -1));
        // The viewer shows the tapped photo.
        DetailActivity viewer = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        await(() -> viewer.getCurrentMedium() != null);
        assertEquals(next.getStringExtra("mediumPath"), viewer.getCurrentMedium().fullPath);
    }

    static String names(java.util.List<? extends com.lanbetec.gallery_ios.domain.model.Medium> media) {
        return media.stream().map(m -> m.getName()).collect(java.util.stream.Collectors.joining(" "));
    }

    @Test
    public void selectingShowsTheCountOnTheBottomBarAndCancelHidesIt() throws Exception {
        RecyclerView grid = allPhotosGrid();
        await(() -> grid.getAdapter().getItemCount() == 3);
        AllPhotosFragment page = main.getGalleryFragment().getAllPhotosFragment();
        View bar = main.findViewById(R.id.layoutBottomOption);
        TextView textSelect = page.requireView().findViewById(R.id.textSelect);

        page.requireView().findViewById(R.id.cardSelect).performClick();
        assertEquals(main.getString(R.string.cancel), textSelect.getText().toString());
        tap(grid, 0);
        tap(grid, 2);
        TextView count = main.findViewById(R.id.textSelectionCount);
        await(() -> count.getText().toString().startsWith("2 "));
        assertEquals("2 item selected", count.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(shadowOf(main).getNextStartedActivity(), null);

        assertEquals("c.mp4 b.png", shared(page));

        // Select all: three check marks, the count and the share sheet follow; again clears them.
        page.requireView().findViewById(R.id.cardSelectAll).performClick();
        await(() -> count.getText().toString().startsWith("3 "));
        assertEquals("3 item selected", count.getText().toString());
        int checks = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.imageCheck).getVisibility() == View.VISIBLE) checks++;
        }
        assertEquals(3, checks);
        assertEquals("c.mp4 a.jpg b.png", shared(page));

        page.requireView().findViewById(R.id.cardSelect).performClick();
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(main.getString(R.string.select), textSelect.getText().toString());
        assertEquals(0, page.getAdapter().getSelectedMedia().size());

        page.requireView().findViewById(R.id.cardSelectAll).performClick();
        page.requireView().findViewById(R.id.cardSelectAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.getAdapter().getSelectedIndices().size());

        // The screen re-created (a rotation) while the share sheet is open shows the sheet again.
        main.findViewById(R.id.imgShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no share sheet after the re-creation", shareSheet(controller.get().getSupportFragmentManager()));
    }

    /** The share sheet among the screen's fragments and theirs, or null. */
    static ShareDialogFragment shareSheet(androidx.fragment.app.FragmentManager fragments) {
        for (Fragment child : fragments.getFragments()) {
            if (child instanceof ShareDialogFragment) return (ShareDialogFragment) child;
            ShareDialogFragment inner = shareSheet(child.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void yearsMonthsAndDaysGroupTheMediaAndAYearOpensItsMonths() throws Exception {
        GalleryFragment library = main.getGalleryFragment();
        RecyclerView years = library.requireView().findViewById(R.id.rcvPhotoYear);
        RecyclerView days = library.requireView().findViewById(R.id.rcvPhotoDay);
        await(() -> years.getAdapter() != null && years.getAdapter().getItemCount() == 2
                && days.getAdapter() != null && days.getAdapter().getItemCount() == 3);
        assertNotNull("the Years grid has no adapter", years.getAdapter());
        assertEquals(2, years.getAdapter().getItemCount());
        assertNotNull("the Days list has no adapter", days.getAdapter());
        assertEquals(3, days.getAdapter().getItemCount());

        ViewPager pages = library.requireView().findViewById(R.id.view_pager_gallery);
        pages.setCurrentItem(0);
        await(() -> years.findViewHolderForAdapterPosition(0) != null);
        View first = years.findViewHolderForAdapterPosition(0).itemView;
        String year = ((TextView) first.findViewById(R.id.tvYear)).getText().toString();
        assertEquals("the oldest year comes first", "2020", year);
        first.performClick();
        await(() -> pages.getCurrentItem() == 1);
        assertEquals("a year tap opens the Months page", 1, pages.getCurrentItem());
        RecyclerView months = library.requireView().findViewById(R.id.rcvMonthPhoto);
        await(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 3);
        assertNotNull("the Months list has no adapter", months.getAdapter());
        assertEquals(3, months.getAdapter().getItemCount());

        // The first row shows its month, also in a holder that hid it for a later row of the same month.
        ColorResultsTest.layOut(months);
        RecyclerView.ViewHolder third = months.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, third.itemView.findViewById(R.id.viewMonth).getVisibility());
        months.getAdapter().onBindViewHolder(third, 0);
        assertEquals(View.VISIBLE, third.itemView.findViewById(R.id.viewMonth).getVisibility());

        // A photo taken later on a.jpg's day (its milliseconds differ), found at the next resume, joins a.jpg's row.
        File d = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/d.jpg");
        writePhoto(d, Bitmap.CompressFormat.JPEG);
        d.setLastModified(1688994000500L); // 2023-07-10 13:00:00.500 UTC
        controller.pause().resume();
        MonthAdapter rows = (MonthAdapter) months.getAdapter();
        await(() -> rows.getItems().stream().anyMatch(row -> row.getSecond().size() == 2));
        assertEquals(3, rows.getItemCount());
        assertEquals("a.jpg d.jpg", names(rows.getItems().get(1).getSecond()));
    }

    @Test
    public void deletingTheSelectionMovesItToTheRecycleBin() throws Exception {
        AllPhotosFragment page = main.getGalleryFragment().getAllPhotosFragment();
        String path = deleteTheFirstPhoto(AlertDialog.BUTTON_POSITIVE);

        // The file leaves its folder for the bin, its row moves under the bin with the time of
        // deletion, and it leaves All Photos.
        await(() -> main.getMediumDao().getRecycleBinCount() == 1 && page.getMediums().size() == 2);
        assertEquals(false, new File(path).exists());
        assertEquals(true, new File(LocationUtils.getRecycleBinPath(main) + path).exists());
        assertEquals("recycle_bin" + path, main.getMediumDao().getDeleted().get(0).fullPath);
        assertEquals(true, main.getMediumDao().getDeleted().get(0).deletedTs > 0);
        assertEquals(false, page.getMediums().stream().anyMatch(m -> m.fullPath.endsWith(path)));
    }

    @Test
    public void cancellingTheDeleteChangesNothing() throws Exception {
        AllPhotosFragment page = main.getGalleryFragment().getAllPhotosFragment();
        String path = deleteTheFirstPhoto(AlertDialog.BUTTON_NEGATIVE);

        // Whatever a confirmed delete would start has had the time to run.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(true, new File(path).exists());
        assertEquals(0L, main.getMediumDao().getRecycleBinCount());
        assertEquals(3, page.getMediums().size());
    }

    /** J05: back closes the selection bar, the See-all page and the memories panel in turn, then asks for a rating; five stars are remembered and the next back leaves. */
    @Test
    public void backClosesEachLayerThenAsksForARatingThatIsRemembered() throws Exception {
        RecyclerView grid = allPhotosGrid();
        await(() -> grid.getAdapter().getItemCount() == 3);
        AllPhotosFragment page = main.getGalleryFragment().getAllPhotosFragment();
        View bar = main.findViewById(R.id.layoutBottomOption);
        page.requireView().findViewById(R.id.cardSelect).performClick();
        tap(grid, 0);
        await(() -> bar.getVisibility() == View.VISIBLE);
        main.onBackPressed();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(0, page.getAdapter().getSelectedMedia().size());

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        main.getAlbumFragment().requireView().findViewById(R.id.textAll).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof AllAlbumFragment);
        main.onBackPressed();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null);
        assertNull("the See-all page is still open", main.getSupportFragmentManager().findFragmentById(R.id.frameContainer));

        tabs.getTabAt(1).select();
        View forYou = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1).requireView();
        View panel = forYou.findViewById(R.id.layout_all_memories);
        forYou.findViewById(R.id.textAllMemories).performClick();
        await(() -> panel.getTranslationX() == 0f);
        main.onBackPressed();
        await(() -> panel.getTranslationX() == 1800f);
        assertEquals(1800f, panel.getTranslationX(), 0f);

        // Nothing left to close: the rating dialog, and the main screen stays.
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue("no rating dialog", rating instanceof RatingDialog && rating.isShowing());
        assertFalse(main.isFinishing());
        ((RatingBar) rating.findViewById(R.id.star)).setRating(5f);
        await(() -> !rating.isShowing());
        main.onBackPressed();
        assertTrue("back after five stars did not leave", main.isFinishing());
    }

    /** Selects the first item of All Photos, deletes it from the bottom bar and answers the confirmation. */
    private String deleteTheFirstPhoto(int answer) throws Exception {
        RecyclerView grid = allPhotosGrid();
        await(() -> grid.getAdapter().getItemCount() == 3);
        AllPhotosFragment page = main.getGalleryFragment().getAllPhotosFragment();
        page.requireView().findViewById(R.id.cardSelect).performClick();
        tap(grid, 0);
        String path = page.getAdapter().getSelectedMedia().get(0).fullPath;

        main.findViewById(R.id.imgDelete).performClick();
        await(() -> picker(page.getChildFragmentManager()) != null && picker(page.getChildFragmentManager()).getView() != null);
        assertNotNull("no delete picker", picker(page.getChildFragmentManager()));
        picker(page.getChildFragmentManager()).requireView().findViewById(R.id.textPickerDelete).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("no delete confirmation", true, ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        return path;
    }

    /** Shares from the bottom bar and names the media the sheet preselects, then closes it. */
    private String shared(AllPhotosFragment page) throws Exception {
        main.findViewById(R.id.imgShare).performClick();
        await(() -> page.getChildFragmentManager().findFragmentByTag("DialogShare") != null
                && !((ShareDialogFragment) page.getChildFragmentManager().findFragmentByTag("DialogShare")).mediaAdapter().getItems().isEmpty());
        ShareDialogFragment sheet = (ShareDialogFragment) page.getChildFragmentManager().findFragmentByTag("DialogShare");
        java.util.List<com.lanbetec.gallery_ios.domain.model.Medium> picked = new java.util.ArrayList<>();
        for (int position : sheet.selectedPositions) picked.add(sheet.mediaAdapter().getItems().get(position));
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return names(picked);
    }

    /** The delete picker shown by a screen's fragment manager, or null. */
    static AlbumPickerDialog picker(androidx.fragment.app.FragmentManager fragments) {
        for (Fragment child : fragments.getFragments()) {
            if (child instanceof AlbumPickerDialog) return (AlbumPickerDialog) child;
        }
        return null;
    }
}
