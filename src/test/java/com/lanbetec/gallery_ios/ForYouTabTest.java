package com.lanbetec.gallery_ios;

import static com.lanbetec.gallery_ios.LibraryTabTest.await;
import static com.lanbetec.gallery_ios.LibraryTabTest.writePhoto;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.google.android.material.tabs.TabLayout;
import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.domain.model.Memories;
import com.lanbetec.gallery_ios.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.data.dao.SearchDao;
import app.di.AppComponent;
import app.gallery.sheet.ActionSheetFragment;
import app.gallery.ui.MemoriesFragment;

/** For You tab (J11): the memory groups of the strip and of the all-memories panel, and their more menus. */
@RunWith(RobolectricTestRunner.class)
public class ForYouTabTest {

    static Memories memory(File photo, String city) {
        return new Memories(0, null, photo.getAbsolutePath(), city, city, "1", city, 2000L, 1, 0f, 0f, false, 0L,
                city, "", false, false, false);
    }

    /** The row of the list whose title is the city, measured and laid out as the screen would. */
    static View row(RecyclerView list, String city) {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File paris = new File(camera, "paris.jpg");
        File rome = new File(camera, "rome.jpg");
        writePhoto(paris, Bitmap.CompressFormat.JPEG);
        writePhoto(rome, Bitmap.CompressFormat.JPEG);
        SearchDao dao = ((AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent()).searchDaoProvider.get();
        Thread insert = new Thread(() -> {
            dao.insertMemory(memory(paris, "Paris"));
            dao.insertMemory(memory(rome, "Rome"));
        });
        insert.start();
        insert.join();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        MemoriesFragment forYou = (MemoriesFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
        RecyclerView strip = forYou.requireView().findViewById(R.id.rcvMemories);
        RecyclerView panel = forYou.requireView().findViewById(R.id.rcvAllMemories);
        assertTrue("no memory groups", await(() -> row(strip, "Paris") != null && row(panel, "Rome") != null));

        // The strip's Paris menu is opened and closed, then the panel's Rome menu: feature less, confirmed.
        row(strip, "Paris").findViewById(R.id.imageMore).performClick();
        forYou.requireView().findViewById(R.id.layoutBackgroundMore).performClick();
        forYou.requireView().findViewById(R.id.textAllMemories).performClick();
        row(panel, "Rome").findViewById(R.id.imageMore).performClick();
        forYou.requireView().findViewById(R.id.layout_feature_less_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheetFragment sheet = null;
        for (Fragment f : forYou.getChildFragmentManager().getFragments()) {
            if (f instanceof ActionSheetFragment) sheet = (ActionSheetFragment) f;
        }
        sheet.requireView().findViewById(R.id.delete).performClick();

        // The panel leaves Rome out and keeps Paris.
        assertTrue("Rome is still in the panel", await(() -> row(panel, "Rome") == null));
        assertNotNull(row(panel, "Paris"));
    }
}
