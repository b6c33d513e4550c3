/*
 * Covers MainActivity's For You tab (MemoriesFragment) and the SlideMemoriesActivity it opens.
 * Memory rows come either from SearchDao inserts, with the DAO taken from the application's
 * generated component, or from photos whose EXIF holds a GPS position. For the located photos, the
 * album fragment's shadow geocoder answers every lookup with a chosen place. Lists are read
 * through row, which lays out a RecyclerView and finds a row by its city label. Background results
 * are awaited through LibraryTabTest.await. The slideshow test gives Robolectric's media player
 * track info and counts pending slide ticks in the main looper's queue through waitingTicks.
 */
package com.lanbetec.gallery_ios;

import static com.lanbetec.gallery_ios.ColorResultsTest.layOut;
import static com.lanbetec.gallery_ios.LibraryTabTest.await;
import static com.lanbetec.gallery_ios.LibraryTabTest.writePhoto;
import static com.lanbetec.gallery_ios.SearchTabTest.idle;
import static com.lanbetec.gallery_ios.ViewerTest.onWorker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.domain.model.Memories;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.data.dao.SearchDao;
import app.di.AppComponent;
import app.gallery.sheet.ActionSheetFragment;
import app.gallery.ui.MemoriesFragment;

/** For You tab: memories indexed by place and the featured strip, the memory groups' more menus, and the memory slideshow. */
@RunWith(RobolectricTestRunner.class)
public class ForYouTabTest {

    /**
     * Builds a memory row for one photo, with the city in every text argument the test sets and
     * the same fixed constants for every row.
     */
    static Memories memory(File photo, String city) {
        return new Memories(0, null, photo.getAbsolutePath(), city, city, "1", city, 2000L, 1, 0f, 0f, false, 0L,
                city, "", false, false, false);
    }

    /** The row of the list whose title is the city, measured and laid out as the screen would. */
    static View row(RecyclerView list, String city) {
        // The list is measured and laid out again on every call, so the rows reflect any adapter
        // changes since the last call. It returns null when no row has the label, which callers
        // use both to wait for a row and to check that it is gone. Only rows within the 1920 px
        // height exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (city.equals(((TextView) row.findViewById(R.id.textLocationMemories)).getText().toString())) return row;
        }
        return null;
    }

    @Test
    public void featureLessFromThePanelHidesTheGroupWhoseMenuWasOpened() throws Exception {
        // Grants the legacy storage permissions and the newer media-read permissions, the latter
        // passed as strings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File paris = new File(camera, "paris.jpg");
        File rome = new File(camera, "rome.jpg");
        writePhoto(paris, Bitmap.CompressFormat.JPEG);
        writePhoto(rome, Bitmap.CompressFormat.JPEG);
        SearchDao dao = ((AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent()).searchDaoProvider.get();
        // The rows are inserted on a separate thread that is joined before the activity is built,
        // so both groups exist when the tab first loads.
        Thread insert = new Thread(() -> {
            dao.insertMemory(memory(paris, "Paris"));
            dao.insertMemory(memory(rome, "Rome"));
        });
        insert.start();
        insert.join();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The test relies on getItem(1) returning the fragment already on screen, since it reads
        // that fragment's views.
        MemoriesFragment forYou = (MemoriesFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
        RecyclerView strip = forYou.requireView().findViewById(R.id.rcvMemories);
        RecyclerView panel = forYou.requireView().findViewById(R.id.rcvAllMemories);
        // Both lists fill in the background, so the test waits until the strip shows Paris and the
        // panel shows Rome.
        assertTrue("no memory groups", await(() -> row(strip, "Paris") != null && row(panel, "Rome") != null));

        // The strip's Paris menu is opened and closed, then the panel's Rome menu: feature less, confirmed.
        row(strip, "Paris").findViewById(R.id.imageMore).performClick();
        // Closing the Paris menu and then opening Rome's from the panel means feature less must
        // act on the group whose menu was opened last.
        forYou.requireView().findViewById(R.id.layoutBackgroundMore).performClick();
        forYou.requireView().findViewById(R.id.textAllMemories).performClick();
        row(panel, "Rome").findViewById(R.id.imageMore).performClick();
        forYou.requireView().findViewById(R.id.layout_feature_less_all).performClick();
        // Idling lets the confirmation sheet attach to the fragment's child manager before the
        // loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheetFragment sheet = null;
        // The last ActionSheetFragment found is used; if none is attached, sheet stays null and
        // the click below fails.
        for (Fragment f : forYou.getChildFragmentManager().getFragments()) {
            if (f instanceof ActionSheetFragment) sheet = (ActionSheetFragment) f;
        }
        // The sheet's delete button is the confirmation of feature less.
        sheet.requireView().findViewById(R.id.delete).performClick();

        // The panel leaves Rome out and keeps Paris.
        assertTrue("Rome is still in the panel", await(() -> row(panel, "Rome") == null));
        // Only the chosen group leaves the panel.
        assertNotNull(row(panel, "Paris"));
    }

    /** A JPEG on the device with the GPS position in its EXIF, taken (modified) at the given time. */
    static File locatedPhoto(String name, double latitude, double longitude, long taken) throws Exception {
        // The photo is written under DCIM/Camera, creating the folder when needed.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        photo.getParentFile().mkdirs();
        writePhoto(photo, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // setLatLong stores the position in the EXIF tags, and saveAttributes writes them back
        // into the file.
        exif.setLatLong(latitude, longitude);
        exif.saveAttributes();
        // The file's modification time stands for the time the photo was taken.
        photo.setLastModified(taken);
        return photo;
    }

    /** The geocoder of the album list answers every position with this place, the address returned. */
    static Address geocoderAnswers(MainActivity main, String city, String country) {
        // Both admin areas carry the city, so the place reads the same whichever field names the
        // group.
        Address address = new Address(Locale.ENGLISH);
        address.setAdminArea(city);
        address.setSubAdminArea(city);
        address.setCountryName(country);
        address.setAddressLine(0, city + ", " + country);
        // setFromLocation makes every later lookup on that geocoder return this one address.
        shadowOf(main.getAlbumFragment().getGeocoder()).setFromLocation(Collections.singletonList(address));
        return address;
    }

    /** Located photos are indexed into memories by place (strip and panel); the featured strip holds one photo a month, and a featured photo opens the viewer at it. */
    @Test
    public void locatedPhotosBecomeMemoriesByPlaceAndAFeaturedPhotoOpensTheViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // The two Paris photos share a month; home, with no position, falls in a later month. So
        // memories hold only located photos, while the featured strip sees three distinct months.
        File louvre = locatedPhoto("louvre.jpg", 48.8606, 2.3376, 1688990400000L); // 2023-07-10
        File eiffel = locatedPhoto("eiffel.jpg", 48.8584, 2.2945, 1689854400000L); // 2023-07-20
        File home = new File(louvre.getParentFile(), "home.jpg"); // no position
        writePhoto(home, Bitmap.CompressFormat.JPEG);
        home.setLastModified(1694347200000L); // 2023-09-10
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The answer is set before the test waits, so the first indexing pass names both located
        // photos Paris.
        geocoderAnswers(main, "Paris", "France");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        MemoriesFragment forYou = (MemoriesFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
        RecyclerView strip = forYou.requireView().findViewById(R.id.rcvMemories);
        RecyclerView panel = forYou.requireView().findViewById(R.id.rcvAllMemories);
        assertTrue("no Paris memory", await(() -> row(strip, "Paris") != null));

        // A photo taken later in Rome, found at the next resume, is indexed with the geocoder's new answer.
        File rome = locatedPhoto("rome.jpg", 41.8902, 12.4922, 1696939200000L); // 2023-10-10
        // The geocoder's answer changes before the resume, so the new photo is indexed as Rome
        // while the earlier ones keep Paris.
        geocoderAnswers(main, "Rome", "Italy");
        controller.pause().resume();
        assertTrue("no Rome memory", await(() -> row(strip, "Rome") != null && row(panel, "Rome") != null));
        assertNotNull(row(panel, "Paris"));
        // Maps each group's city to the set of its photo paths, read from the adapter's Kotlin
        // pairs; sets make the comparison independent of order, and home must appear in no group.
        Map<String, Set<String>> groups = new HashMap<>();
        for (kotlin.Pair<? extends String, ? extends ArrayList<Memories>> group : forYou.getMemoriesAdapter().getItems()) {
            groups.put(group.getFirst(), group.getSecond().stream().map(m -> m.photo).collect(Collectors.toSet()));
        }
        Map<String, Set<String>> expected = new HashMap<>();
        expected.put("Paris", new HashSet<>(Arrays.asList(louvre.getAbsolutePath(), eiffel.getAbsolutePath())));
        expected.put("Rome", Collections.singleton(rome.getAbsolutePath()));
        assertEquals(expected, groups);

        // Featured: no favourites, so the first photo of each month (July, September, October).
        RecyclerView featured = forYou.requireView().findViewById(R.id.rcvFeatured);
        // With no favourites, three featured items means exactly one per month.
        assertTrue("not one featured photo a month", await(() -> forYou.getFeaturedAdapter().getItems().size() == 3));
        List<String> shown = forYou.getFeaturedAdapter().getItems().stream().map(m -> m.fullPath).collect(Collectors.toList());
        assertTrue(shown.toString(), shown.contains(home.getAbsolutePath()) && shown.contains(rome.getAbsolutePath()));
        // Scrolling to home's position and laying the list out makes its view holder exist;
        // otherwise findViewHolderForAdapterPosition returns null.
        int position = shown.indexOf(home.getAbsolutePath());
        featured.scrollToPosition(position);
        layOut(featured);
        featured.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the featured photo opened nothing", next);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity viewer = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertTrue(await(() -> viewer.getCurrentMedium() != null));
        assertEquals(home.getAbsolutePath(), viewer.getCurrentMedium().fullPath);
        // The viewer opens on home but pages through all three featured photos.
        assertEquals(3, viewer.getAllMedia().size());
    }

    /** A memory group opens the slideshow, one slide a photo, which plays through; the ring restarts, pauses and resumes the music, the sound button mutes it, and a slide chosen from the list shows. */
    @Test
    public void aMemoryGroupPlaysAsASlideshowThatPausesMutesAndGoesToAChosenSlide() throws Exception {
        // The host's media player knows no track by itself: each is a minute long and ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Three photos in one folder, each given a Lisbon memory below, so they form a single
        // group.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        List<File> photos = new ArrayList<>();
        for (String name : new String[] {"one.jpg", "two.jpg", "three.jpg"}) {
            photos.add(new File(camera, name));
            writePhoto(photos.get(photos.size() - 1), Bitmap.CompressFormat.JPEG);
        }
        SearchDao dao = ((AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent()).searchDaoProvider.get();
        // Inserts through ViewerTest.onWorker rather than on the test thread.
        onWorker(() -> photos.forEach(photo -> dao.insertMemory(memory(photo, "Lisbon"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        MemoriesFragment forYou = (MemoriesFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
        RecyclerView strip = forYou.requireView().findViewById(R.id.rcvMemories);
        assertTrue("no memory group", await(() -> row(strip, "Lisbon") != null));
        row(strip, "Lisbon").performClick();
        idle(2);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the group opened nothing", next);
        // The controller is kept for the lifecycle calls and the recreate further down.
        ActivityController<SlideMemoriesActivity> show = Robolectric.buildActivity(SlideMemoriesActivity.class, next).setup();
        SlideMemoriesActivity slides = show.get();
        ViewPager pager = slides.findViewById(R.id.viewPagerSlideForYou);
        CircularProgressIndicator ring = slides.findViewById(R.id.progressBar);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Lisbon", ((TextView) slides.findViewById(R.id.textLocationSlide)).getText().toString());
        // A ring maximum of 9 is three slides times three ticks each.
        assertEquals(9, ring.getMax());

        // Left alone, the show runs through its three slides (three ticks each), fills the ring and stops the music.
        ShadowMediaPlayer first = shadowOf(slides.mediaPlayer);
        // Fifteen seconds of looper time covers all nine ticks. first keeps the player that played
        // through, because the player is read again after the restart in case it is then a new
        // instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(9, ring.getProgress());
        assertEquals(ShadowMediaPlayer.State.STOPPED, first.getState());

        // A tap on the ring starts it again from the first slide, one tick waiting; then it pauses and resumes
        // before that tick has run, and one tick waits still; the sound button mutes and unmutes.
        slides.findViewById(R.id.layout_progress).performClick();
        // The restart is checked on whatever player the activity now holds.
        ShadowMediaPlayer player = shadowOf(slides.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(0, pager.getCurrentItem());
        // Exactly one pending tick means a single tick chain; a restart that left the old chain
        // running would show two.
        assertEquals(1, waitingTicks(slides));
        slides.findViewById(R.id.layout_progress).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        slides.findViewById(R.id.layout_progress).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // After the pause and resume there is still one tick, so resuming did not start a second
        // chain next to the first.
        assertEquals(1, waitingTicks(slides));
        // Three clicks of the sound button record left volumes 0, 0.5 and 0: muted, unmuted at
        // half volume, then muted again, so the show is muted for the lifecycle check below.
        float[] volumes = new float[3];
        for (int i = 0; i < 3; i++) {
            slides.findViewById(R.id.imageSound).performClick();
            volumes[i] = player.getLeftVolume();
        }
        assertArrayEquals(new float[] {0f, 0.5f, 0f}, volumes, 0f);

        // Left for another app and back while it plays (muted): the music goes on, still muted, and so does the ring.
        show.pause().stop().restart().start().resume();
        ShadowMediaPlayer back = shadowOf(slides.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, back.getState());
        assertEquals(0f, back.getLeftVolume(), 0f);
        int progress = ring.getProgress();
        // One second of looper time must advance the ring, proving its ticks resumed too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the ring stands still", ring.getProgress() > progress);

        // The list shows the three slides; the third one chosen shows in the pager.
        slides.findViewById(R.id.imageListSlide).performClick();
        // The list is laid out so its view holders exist for the click.
        RecyclerView list = slides.findViewById(R.id.rcvListSlide);
        layOut(list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
        // getPathPhoto must follow the chosen slide, here the third photo.
        assertEquals(photos.get(2).getAbsolutePath(), slides.getPathPhoto());

        // Re-created (a rotation), the slideshow shows the same slide, its page made afresh.
        show.recreate();
        // Idling after recreate lets the new activity's pager build its pages.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) show.get().findViewById(R.id.viewPagerSlideForYou)).getCurrentItem());
        // The page at index 2 must be added under the new activity, not left over from the old
        // one.
        assertTrue(show.get().getPagerAdapter().getFragments().get(2).isAdded());
    }

    /** The slideshow's ticks waiting in the main looper's queue; more than one means as many tick chains (the host's clock runs ahead in jumps, so their pace is no measure). */
    static int waitingTicks(SlideMemoriesActivity slides) {
        // Walks the main looper's message list through MessageQueue's private fields mMessages and
        // next, and counts messages whose callback is exactly the activity's slideRun Runnable.
        // The comparison is by identity, so other runnables are ignored.
        int ticks = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == slides.slideRun) ticks++;
        }
        return ticks;
    }
}
