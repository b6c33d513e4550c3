package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fragment.SearchFragmentImpl;

/** J19: the Search tab lists the places of the search index and filters them while the user types. */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typingShowsMatchingPlacesFromTheIndex() throws Exception {
        Intent next = StartTest.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager tabs = main.findViewById(R.id.viewPager);
        SearchFragmentImpl search = (SearchFragmentImpl) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        tabs.setCurrentItem(3);
        idle(10);
        Thread indexer = new Thread(() -> {
            search.searchDao.insertSearch(new Search(0, 1L, "/sdcard/DCIM/a.jpg", "Hanoi", "Hanoi, Vietnam", "1", "Hanoi", 0L, 1, 21f, 105f, false, 0L));
            search.searchDao.insertSearch(new Search(0, 2L, "/sdcard/DCIM/b.jpg", "Paris", "Paris, France", "2", "Paris", 0L, 1, 48f, 2f, false, 0L));
        });
        indexer.start();
        indexer.join();
        View page = search.requireView();
        RecyclerView places = page.findViewById(R.id.rcvLocation);
        for (int i = 0; i < 100 && (places.getAdapter() == null || places.getAdapter().getItemCount() < 2); i++) idle(1);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rcvLocation)).getAdapter().getItemCount());

        ((SearchView) page.findViewById(R.id.searchView)).setQuery("Han", false);
        RecyclerView results = page.findViewById(R.id.rcvSearch);
        for (int i = 0; i < 100 && (results.getAdapter() == null || results.getAdapter().getItemCount() != 1); i++) idle(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutSearchResults).getVisibility());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rcvSearch)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rcvSuggestLocation)).getAdapter().getItemCount());
    }
}
