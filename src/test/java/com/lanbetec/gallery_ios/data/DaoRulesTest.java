/*
 * Checks the DAO queries that the app's jobs rely on against the Room database of the App's
 * generated AppComponent, under Robolectric. Each test writes rows through one DAO and reads them
 * back through others. The tests cover recycle-bin moves seen by the media and favourites lists,
 * memory flag and detail updates, LIKE searches over the location and colour tables, and search
 * history. medium and memory build rows that differ only in path, and first turns a LiveData query
 * into a plain value. Counts such as one recycle-bin row assume each test starts with an empty
 * database.
 */
package com.lanbetec.gallery_ios.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.domain.model.Memories;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.lanbetec.gallery_ios.domain.model.SearchColor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;
import app.data.dao.MediumBasicDao;
import app.data.dao.MediumDao;
import app.data.dao.SearchDao;
import app.di.AppComponent;
import app.model.Favorite;
import app.model.History;

/** The rules of the DAOs the jobs rest on, on the real database the App's AppComponent builds. */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {

    /**
     * A and B share FOLDER as their parent, which is the value getByParentPath filters on.
     */
    private static final String FOLDER = "/storage/emulated/0/DCIM/Camera";
    private static final String A = FOLDER + "/a.jpg";
    private static final String B = FOLDER + "/b.jpg";

    private AppComponent component;
    private MediumDao mediumDao;
    private SearchDao searchDao;

    @Before
    public void setUp() {
        // The DAOs come from the component's providers, so they work on the same database the
        // app's own code would use.
        component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        mediumDao = component.mediumDaoProvider.get();
        searchDao = component.searchDaoProvider.get();
    }

    /**
     * The file name is the text after the last slash, for example "a.jpg". Sizes and times are the
     * same for every row, so rows differ only by path.
     */
    private static Medium medium(String path) {
        return new Medium(null, path.substring(path.lastIndexOf('/') + 1), path, FOLDER, 1000L, 2000L, 10L, 1, 0,
                false, false, 0L, 0L, 0f, 0f);
    }

    /**
     * Every memory starts with the title "Old title" and the text "Old text". The memories test
     * uses these to tell whether an update reached a row.
     */
    private static Memories memory(String path) {
        return new Memories(0, null, path, "Paris", "Paris, France", "1", "Paris", 2000L, 1, 0f, 0f, false, 0L,
                "Old title", "Old text", false, false, false);
    }

    /** The first value a LiveData of the DAO delivers (Room computes it off the main thread). */
    private static <T> T first(LiveData<T> live) throws InterruptedException {
        // The no-op observer keeps the LiveData active so Room runs its query. The loop then idles
        // the looper up to 200 times at 10 ms, about two seconds, until a value arrives. An empty
        // list is not null, so an empty result also ends the wait and passes the check.
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        for (int i = 0; i < 200 && live.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        live.removeObserver(observer);
        assertNotNull("the LiveData delivered nothing", live.getValue());
        return live.getValue();
    }

    private static List<String> paths(List<Medium> media) {
        List<String> paths = new ArrayList<>();
        for (Medium medium : media) paths.add(medium.fullPath);
        return paths;
    }

    @Test
    public void recycleBinMoveHidesTheRowAndRestoreBringsItBack() {
        mediumDao.insertAll(Arrays.asList(medium(A), medium(B)));

        // DetailDeleteAction / DeleteMediaTask: the row moves to "recycle_bin" + path with a stamp.
        mediumDao.insertRecycleBinEntry("recycle_bin" + A, 77L, A);
        // The moved row no longer lists under its folder. The lower-cased folder still finds B, so
        // the parent path is matched without regard to case.
        assertEquals(Arrays.asList(B), paths(mediumDao.getByParentPath(FOLDER.toLowerCase())));
        assertEquals(1L, mediumDao.getRecycleBinCount());
        List<Medium> deleted = mediumDao.getDeleted();
        assertEquals(Arrays.asList("recycle_bin" + A), paths(deleted));
        // The stamp passed as 77 comes back as the row's deletedTs.
        assertEquals(77L, deleted.get(0).deletedTs);

        // RecycleBinRestorer.restore: back to the old path with deleted_ts 0.
        mediumDao.updatePath(A, 0L, "recycle_bin" + A);
        // After the restore the bin count is zero and both paths list under the folder again.
        assertEquals(0L, mediumDao.getRecycleBinCount());
        assertTrue(paths(mediumDao.getByParentPath(FOLDER)).containsAll(Arrays.asList(A, B)));

        // A stale row found by the album rescan is removed by its path (rows read back carry no id).
        mediumDao.deleteMedia(mediumDao.getByParentPath(FOLDER).get(0));
        // Deleting one of the two rows leaves exactly one.
        assertEquals(1, mediumDao.getByParentPath(FOLDER).size());
    }

    @Test
    public void favouritesFollowTheFlagAndLeaveWithTheTrash() {
        FavoriteDao favoriteDao = component.favoriteDaoProvider.get();
        MediumBasicDao galleryDao = component.mediumBasicDaoProvider.get();
        mediumDao.insertAll(Arrays.asList(medium(A), medium(B)));

        // MemoryUpdateAction / MediumUpdater: the favourites table and the media flag.
        favoriteDao.insert(new Favorite(null, A, "a.jpg", FOLDER));
        // The flag is set with the upper-cased path and still reaches A's row, so updateFavorite
        // matches paths without regard to case.
        galleryDao.updateFavorite(A.toUpperCase(), true);
        assertEquals(Arrays.asList(A), favoriteDao.getFavoritePaths());
        assertEquals(Arrays.asList(A), paths(mediumDao.getFavorites()));

        // Moving A to the bin takes it out of both the favourites table and the favourite media,
        // with no separate favourites call.
        mediumDao.insertRecycleBinEntry("recycle_bin" + A, 5L, A);
        assertTrue(favoriteDao.getFavoritePaths().isEmpty());
        assertTrue(mediumDao.getFavorites().isEmpty());

        mediumDao.updatePath(A, 0L, "recycle_bin" + A);
        // This follows the restore steps: after updatePath, deleteByPath and updateFavorite(false)
        // leave both lists empty.
        favoriteDao.deleteByPath(A);
        galleryDao.updateFavorite(A, false);
        assertTrue(favoriteDao.getFavoritePaths().isEmpty());
        assertTrue(mediumDao.getFavorites().isEmpty());
    }

    @Test
    public void memoriesFlagsAndTitleChangeOnlyTheirOwnRow() throws InterruptedException {
        searchDao.insertMemory(memory(A));
        searchDao.insertMemory(memory(B));

        // updateFeatureLess marks only A and updateDeleteMemory marks only B. The loop checks that
        // neither call touched the other row and that isFeatureLessAll stays false.
        searchDao.updateFeatureLess(A);
        searchDao.updateDeleteMemory(B);
        // SaveMemoryEditAction passes (title, description, photo).
        searchDao.updateDetails("Trip", "Summer", A);

        List<Memories> all = first(searchDao.getAllMemories());
        assertEquals(2, all.size());
        for (Memories m : all) {
            boolean isA = m.photo.equals(A);
            assertEquals(isA, m.isFeatureLess);
            assertFalse(m.isFeatureLessAll);
            assertEquals(!isA, m.isDeleteMemory);
            assertEquals(isA ? "Trip" : "Old title", m.title);
            assertEquals(isA ? "Summer" : "Old text", m.description);
        }

        searchDao.deleteMemory(A);
        // deleteMemory removes only the row with the matching photo path and leaves B in place.
        assertNull(searchDao.findMemoryByPath(A));
        assertNotNull(searchDao.findMemoryByPath(B));
    }

    @Test
    public void searchIndexMatchesLikeQueriesAndClearsOnlyLocations() throws InterruptedException {
        // The two locations differ in every text field, so each hit names its row: "%paris%" finds
        // only A and "%00100%" finds only B.
        searchDao.insertSearch(new Search(0, null, A, "Paris", "Paris, France", "75001", "Paris", 2000L, 1, 0f, 0f, false, 0L));
        searchDao.insertSearch(new Search(0, null, B, "Rome", "Rome, Italy", "00100", "Rome", 2000L, 1, 0f, 0f, false, 0L));
        // There is one colour row, for A only. "%red%" matches its "Red" whatever the case, and
        // "%blue%" gives an empty list.
        searchDao.insert(new SearchColor(0, null, A, 2000L, 1, "Red", 0f, 0f, false, 0L));

        // SearchPageModel wraps the typed text in "%"; LIKE ignores case.
        List<Search> found = first(searchDao.searchLike("%paris%"));
        assertEquals(1, found.size());
        assertEquals(A, found.get(0).photo);
        assertEquals(1, first(searchDao.searchLike("%00100%")).size());
        assertEquals(1, first(searchDao.searchColorsLike("%red%")).size());
        assertTrue(first(searchDao.searchColorsLike("%blue%")).isEmpty());
        assertNotNull(searchDao.findByPath(A));

        // ClearSearchAction: locations go, colours stay.
        searchDao.deleteAllSearches();
        // The location table is empty and its lookup by path gives null, while the colour row is
        // still there.
        assertTrue(first(searchDao.getAllSearches()).isEmpty());
        assertNull(searchDao.findSearchByPath(A));
        assertEquals(1, first(searchDao.getAllSearchColors()).size());
    }

    @Test
    public void historyKeepsOneRowPerWordUntilCleared() throws InterruptedException {
        HistoryDao historyDao = component.historyDaoProvider.get();
        historyDao.insert(new History("beach"));
        // Inserting "beach" twice still leaves one row for that word, so with "city" the count is
        // 2.
        historyDao.insert(new History("beach"));
        historyDao.insert(new History("city"));
        assertEquals(2, first(historyDao.getAllLive()).size());

        historyDao.deleteAll();
        // After deleteAll the LiveData delivers an empty list, which first accepts as a value.
        assertTrue(first(historyDao.getAllLive()).isEmpty());
    }
}
