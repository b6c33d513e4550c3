/*
 * Robolectric tests of the Search tab, page 3 of the main screen's pager. One test writes two
 * places straight into the search table and checks the place list and filtering as the query is
 * typed; one writes solid-colour PNGs and checks the colour groups, See All and colour search; one
 * lets the resume sync and the geocoder index two located photos, then opens the place to select,
 * share and delete. Room for background work is made by idle, which mixes real sleeps with looper
 * idling, and by bounded polling loops that stop as soon as their condition holds.
 */
package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import fragment.SearchFragmentImpl;

/** The Search tab lists the places and colours of the search index and filters them while the user types; a place opens its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    /**
     * Each round sleeps 50 ms of real time, then runs the looper tasks already due; it does not
     * advance the looper clock.
     */
    static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typingShowsMatchingPlacesFromTheIndex() throws Exception {
        // The main screen is started with the intent the splash screen started next.
        Intent next = StartTest.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager tabs = main.findViewById(R.id.viewPager);
        SearchFragmentImpl search = (SearchFragmentImpl) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        tabs.setCurrentItem(3);
        // About half a second for the tab to settle before the inserts.
        idle(10);
        // The inserts run on another thread that is joined, so both rows exist before the waits
        // below begin.
        Thread indexer = new Thread(() -> {
            search.searchDao.insertSearch(new Search(0, 1L, "/sdcard/DCIM/a.jpg", "Hanoi", "Hanoi, Vietnam", "1", "Hanoi", 0L, 1, 21f, 105f, false, 0L));
            search.searchDao.insertSearch(new Search(0, 2L, "/sdcard/DCIM/b.jpg", "Paris", "Paris, France", "2", "Paris", 0L, 1, 48f, 2f, false, 0L));
        });
        indexer.start();
        indexer.join();
        View page = search.requireView();
        RecyclerView places = page.findViewById(R.id.rcvLocation);
        // Up to 100 rounds, until the place list shows both rows.
        for (int i = 0; i < 100 && (places.getAdapter() == null || places.getAdapter().getItemCount() < 2); i++) idle(1);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rcvLocation)).getAdapter().getItemCount());

        ((SearchView) page.findViewById(R.id.searchView)).setQuery("Han", false);
        RecyclerView results = page.findViewById(R.id.rcvSearch);
        for (int i = 0; i < 100 && (results.getAdapter() == null || results.getAdapter().getItemCount() != 1); i++) idle(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutSearchResults).getVisibility());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rcvSearch)).getAdapter().getItemCount());
        // "Han" matches Hanoi only: one result and one suggested place.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rcvSuggestLocation)).getAdapter().getItemCount());
    }

    /** Solid-colour photos on the device (two red, a green, a blue, a yellow), storage access granted. */
    static void colourPhotos() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        String[] names = {"red.png", "dark-red.png", "green.png", "blue.png", "yellow.png"};
        // Index-aligned with names; dark red is expected to join the Red group.
        int[] colours = {Color.RED, 0xFFB01010, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < names.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            // eraseColor fills every pixel, so each file is a single colour.
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(camera, names[i]))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Opens the Search tab of a started main screen and waits until the colour index has four groups. */
    static SearchFragmentImpl searchTabWithColours(MainActivity main) throws Exception {
        ViewPager tabs = main.findViewById(R.id.viewPager);
        SearchFragmentImpl search = (SearchFragmentImpl) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        tabs.setCurrentItem(3);
        // Up to 200 rounds until the colour adapter holds four groups.
        for (int i = 0; i < 200 && search.getColorAdapter().getItems().size() < 4; i++) idle(1);
        return search;
    }

    /** Colour name to the count its tile shows, for the tiles the list lays out. */
    static Map<String, String> tiles(RecyclerView list) {
        // Measuring and laying out at 1080×1920 creates the child tiles; only tiles that fit are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Map<String, String> tiles = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            // Keyed by the colour's label, so two tiles with one label would collapse into one
            // entry.
            tiles.put(((TextView) tile.findViewById(R.id.textColor)).getText().toString(),
                    ((TextView) tile.findViewById(R.id.textColorCount)).getText().toString());
        }
        return tiles;
    }

    @Test
    public void photosAreGroupedByTheirColourAndTypingFindsAColour() throws Exception {
        colourPhotos();
        // A photo of blue and red stripes is in both groups.
        Bitmap stripes = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // Even columns are blue and odd columns red, half of each.
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) stripes.setPixel(x, y, x % 2 == 0 ? Color.BLUE : Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/stripes.png"))) {
            stripes.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragmentImpl search = searchTabWithColours(main);
        View page = search.requireView();
        RecyclerView groups = page.findViewById(R.id.rcvColor);
        // Three tiles until "See All" shows every colour with its count.
        assertEquals(3, tiles(groups).size());
        page.findViewById(R.id.showAllColor).performClick();
        Map<String, String> expected = new HashMap<>();
        // Red counts red.png, dark-red.png and stripes.png; Blue counts blue.png and stripes.png.
        expected.put("Red", "3");
        expected.put("Green", "1");
        expected.put("Blue", "2");
        expected.put("Yellow", "1");
        assertEquals(expected, tiles(groups));

        ((SearchView) page.findViewById(R.id.searchView)).setQuery("Blu", false);
        RecyclerView results = page.findViewById(R.id.rcvSearchColor);
        for (int i = 0; i < 100 && (results.getAdapter() == null || results.getAdapter().getItemCount() != 1); i++) idle(1);
        // "Blu" matches the Blue group alone, with its count of 2.
        assertEquals(Collections.singletonMap("Blue", "2"), tiles(results));
    }

    /** A place indexed from the photos' GPS position opens its photos; select all and share send them, a confirmed delete takes one out. */
    @Test
    public void aPlaceOpensItsPhotosToShareAllAndDeleteOne() throws Exception {
        // Storage and media permissions let the sync at resume read the new photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager tabs = main.findViewById(R.id.viewPager);
        tabs.setCurrentItem(2);
        // The geocoder's address has no sub-admin area, as is common.
        ForYouTabTest.geocoderAnswers(main, "Hanoi", "Vietnam").setSubAdminArea(null);
        // Two photos taken at one place while the app was away: the sync at the resume finds them and the
        // Albums tab indexes them under the address the geocoder answers.
        File lake = ForYouTabTest.locatedPhoto("lake.jpg", 21.03, 105.85, 1688990400000L);
        // Same position and time as lake.jpg, so both photos land under one place.
        ForYouTabTest.locatedPhoto("temple.jpg", 21.03, 105.85, 1688990400000L);
        controller.pause().resume();
        tabs.setCurrentItem(3);
        RecyclerView places = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3).requireView().findViewById(R.id.rcvLocation);
        // Polls until the Hanoi tile shows 2, i.e. until both photos are indexed.
        for (int i = 0; i < 200 && !"2".equals(tiles(places).get("Hanoi")); i++) idle(1);
        assertEquals(Collections.singletonMap("Hanoi", "2"), tiles(places));
        List<Search> indexed = new ArrayList<>();
        // The row is collected into a list, since a lambda cannot assign a local variable.
        ViewerTest.onWorker(() -> indexed.add(main.searchDao.findSearchByPath(lake.getAbsolutePath())));
        // The stored title holds city and country, while the tile shows only the city.
        assertEquals("Hanoi, Vietnam", indexed.get(0).locationTitle);
        places.getChildAt(0).performClick();
        // Read from the application's shadow, which records the activity the click started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the place opened nothing", next);

        LocationActivity place = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
        assertEquals("Hanoi", ((TextView) place.findViewById(R.id.textTitle)).getText().toString());
        // The count label reads exactly "2 photos".
        assertEquals("2 photos", ((TextView) place.findViewById(R.id.count)).getText().toString());
        RecyclerView grid = place.findViewById(R.id.rcvLocationDetail);
        ColorResultsTest.layOut(grid);
        assertEquals(2, grid.getChildCount());

        // Select, then back: the selection ends and the Select card shows again.
        place.findViewById(R.id.cardSelect).performClick();
        // Back ends the selection instead of closing the place screen.
        place.onBackPressed();
        assertEquals(View.VISIBLE, place.findViewById(R.id.cardSelect).getVisibility());
        assertEquals(View.GONE, place.findViewById(R.id.layoutTopOption).getVisibility());

        // Select, select all, share: the chooser sends both photos.
        place.findViewById(R.id.cardSelect).performClick();
        place.findViewById(R.id.cardSelectAll).performClick();
        // This screen writes "items" in the plural, unlike the main screen's bar.
        assertEquals("2 items selected", ((TextView) place.findViewById(R.id.textItemSelected)).getText().toString());
        // The share button ignores taps within 1.5 s of the clock's start (a device's clock counts from its boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        place.findViewById(R.id.imgShare).performClick();
        // The share button starts a chooser whose wrapped intent is the actual share.
        Intent chooser = shadowOf(place).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        Set<String> shared = new HashSet<>();
        // Compared by last path segment, as a set, so the order of the streams does not matter.
        for (Uri uri : sent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) shared.add(uri.getLastPathSegment());
        assertEquals(new HashSet<>(Arrays.asList("lake.jpg", "temple.jpg")), shared);

        // The second photo is unselected, the first deleted after the confirmation.
        String gone = place.getPhotoAdapter().getItems().get(0).photo;
        String kept = place.getPhotoAdapter().getItems().get(1).photo;
        grid.getChildAt(1).performClick();
        assertEquals("1 item selected", ((TextView) place.findViewById(R.id.textItemSelected)).getText().toString());
        place.findViewById(R.id.imgDelete).performClick();
        // Waits for the confirmation dialog before clicking its positive button.
        idle(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(2);
        // The count reads "1 photos" after the delete.
        assertEquals("1 photos", ((TextView) place.findViewById(R.id.count)).getText().toString());
        assertEquals(Collections.singletonList(kept), place.getPhotoAdapter().getItems().stream().map(p -> p.photo).collect(Collectors.toList()));
        // The kept photo opens the viewer on the kept photo only.
        ColorResultsTest.layOut(grid);
        grid.getChildAt(0).performClick();
        Intent viewer = shadowOf(place).getNextStartedActivity();
        assertNotNull("the photo opened nothing", viewer);
        // The viewer is handed only the kept photo.
        assertEquals(Collections.singletonList(kept), viewer.<Medium>getParcelableArrayListExtra("listPhoto").stream()
                .map(m -> m.fullPath).collect(Collectors.toList()));
        // Stored: the media row is marked deleted under the bin path, the file stays, and the main screen's
        // index keeps the place with the other photo only.
        List<Medium> deleted = new ArrayList<>();
        // Up to 40 rounds, each idling about 100 ms and then reading the deleted rows off the main
        // thread.
        for (int i = 0; i < 40 && deleted.isEmpty(); i++) {
            idle(2);
            ViewerTest.onWorker(() -> deleted.addAll(place.mediumDao.getDeleted()));
        }
        assertEquals(1, deleted.size());
        // The deleted row's path is the photo's path prefixed with "recycle_bin".
        assertEquals("recycle_bin" + gone, deleted.get(0).fullPath);
        // The place tile in the main screen drops to 1 once the index follows the delete.
        for (int i = 0; i < 200 && !"1".equals(tiles(places).get("Hanoi")); i++) idle(1);
        assertEquals(Collections.singletonMap("Hanoi", "1"), tiles(places));
        // Unlike the main screen's delete, the file stays where it was.
        assertTrue(new File(gone).exists());
    }
}
