/*
 * Drives the Search tab's colour flow end to end under Robolectric. It opens the Red group from
 * MainActivity and checks opening, selecting, sharing and deleting its photos on
 * ColorPhotoDetailActivity. It then checks that the colour index drops the deleted photos and
 * picks up a newly written one. Background work is awaited by polling loops around idle and
 * ViewerTest.onWorker, each capped so that a stuck worker fails an assertion instead of hanging.
 * The first test's steps build on each other: the selection feeds share and delete, and the red
 * paths are captured before deletion for the later index checks.
 */
package com.lanbetec.gallery_ios;

import static com.lanbetec.gallery_ios.SearchTabTest.colourPhotos;
import static com.lanbetec.gallery_ios.SearchTabTest.idle;
import static com.lanbetec.gallery_ios.SearchTabTest.searchTabWithColours;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.domain.model.SearchColor;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.picker.DeleteConfirmSheet;
import app.share.ShareDialogFragment;

/** A colour tile of the Search tab opens the colour results, where photos are opened, selected, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ColorResultsTest {

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so that it creates child views; a
     * RecyclerView that was never laid out has no children, and the loops over getChildAt would
     * see nothing. ForYouTabTest reuses it.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aColourTileOpensItsPhotosToOpenSelectShareAndDelete() throws Exception {
        colourPhotos();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView groups = searchTabWithColours(main).requireView().findViewById(R.id.rcvColor);
        main.findViewById(R.id.showAllColor).performClick();
        layOut(groups);
        // The tile is picked by its label text rather than by position, so the test does not
        // depend on the order of the colour groups.
        for (int i = 0; i < groups.getChildCount(); i++) {
            View tile = groups.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.textColor)).getText().toString().equals("Red")) tile.performClick();
        }
        idle(2);
        // The started activity is read from the application's shadow, since the tile's click is
        // handled outside any activity the test holds.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the Red tile opened nothing", next);
        assertEquals(ColorPhotoDetailActivity.class.getName(), next.getComponent().getClassName());

        // The colour screen is built from the captured intent, so it gets exactly the extras the
        // tile sent.
        ColorPhotoDetailActivity colour = Robolectric.buildActivity(ColorPhotoDetailActivity.class, next).setup().get();
        assertEquals("Red", ((TextView) colour.findViewById(R.id.textTitle)).getText().toString());
        // "2 photos" fixes the size of the Red group, and the grid below must show both of them.
        assertEquals("2 photos", ((TextView) colour.findViewById(R.id.count)).getText().toString());
        RecyclerView grid = colour.findViewById(R.id.rcvColorDetail);
        layOut(grid);
        assertEquals(2, grid.getChildCount());

        // Open: a tap outside selection opens the viewer at that photo.
        grid.getChildAt(1).performClick();
        // Child 1 is tapped, and the viewer's "mediumPath" extra must equal the adapter's item 1,
        // which ties the laid-out child order to the adapter order.
        Intent viewer = shadowOf(colour).getNextStartedActivity();
        assertNotNull("the tap opened nothing", viewer);
        assertEquals(DetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(colour.getPhotoAdapter().getItems().get(1).photo, viewer.getStringExtra("mediumPath"));

        // Select one, then all.
        colour.findViewById(R.id.cardSelect).performClick();
        // After cardSelect switches to selection mode, the same kind of tap selects instead of
        // opening. The label counts the selection ("1 photo selected"), and select all lifts it to
        // both photos, with the text left unpluralised.
        grid.getChildAt(0).performClick();
        assertEquals("1 photo selected", ((TextView) colour.findViewById(R.id.textItemSelected)).getText().toString());
        colour.findViewById(R.id.cardSelectAll).performClick();
        assertEquals("2 photo selected", ((TextView) colour.findViewById(R.id.textItemSelected)).getText().toString());
        assertEquals(View.VISIBLE, colour.findViewById(R.id.layoutBottomOption).getVisibility());

        // Share: the share sheet opens on the screen's photos.
        colour.findViewById(R.id.imgShare).performClick();
        // The share sheet is looked up by its tag "DialogShare" only after idling, because the
        // fragment transaction commits asynchronously.
        idle(10);
        ShareDialogFragment sheet = (ShareDialogFragment) colour.getSupportFragmentManager().findFragmentByTag("DialogShare");
        assertNotNull("no share sheet", sheet);
        assertEquals(2, ((RecyclerView) sheet.requireView().findViewById(R.id.rcvPhotoShare)).getAdapter().getItemCount());
        // The sheet is dismissed and the looper idled before the delete flow starts, so that the
        // delete flow's picker and latest dialog are not confused with it.
        sheet.dismiss();
        idle(2);

        // The red paths are copied now because the adapter empties once they are deleted, and the
        // index checks further down still need them.
        List<String> reds = new ArrayList<>();
        for (SearchColor red : colour.getPhotoAdapter().getItems()) reds.add(red.photo);
        // Delete: the picker's delete, then the confirmation, moves both photos to the recycle bin.
        colour.findViewById(R.id.imgDelete).performClick();
        idle(5);
        DeleteConfirmSheet picker = LibraryTabTest.picker(colour.getSupportFragmentManager());
        assertNotNull("no delete picker", picker);
        picker.requireView().findViewById(R.id.textPickerDelete).performClick();
        idle(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmation is the latest AlertDialog; its positive button starts the move to the
        // recycle bin.
        List<Medium> deleted = new ArrayList<>();
        // Polls up to 40 rounds for two deleted rows, clearing the list each round so that rows
        // from an earlier read are not counted twice.
        for (int i = 0; i < 40 && deleted.size() < 2; i++) {
            idle(2);
            deleted.clear();
            ViewerTest.onWorker(() -> deleted.addAll(colour.mediumDao.getDeleted()));
        }
        assertEquals(2, deleted.size());
        // A deleted medium's fullPath begins with "recycle_bin", so the rows really moved rather
        // than merely disappeared.
        assertTrue(deleted.get(0).fullPath.startsWith("recycle_bin"));
        assertEquals(View.VISIBLE, colour.findViewById(R.id.layoutEmpty).getVisibility());

        // The delete's media change runs the colour index again (the test waits on the list it fills):
        // the deleted photos get no colour row back.
        List<SearchColor> found = main.getSearchColors();
        // Waits up to 100 rounds until no colour row on the main screen carries a deleted path.
        // The check holds the list's monitor so that it reads a consistent list if the filler
        // synchronizes on it too.
        for (int i = 0; i < 100; i++) {
            idle(2);
            synchronized (found) {
                if (found.stream().noneMatch(row -> reds.contains(row.photo))) break;
            }
        }
        idle(4);
        List<String> back = new ArrayList<>();
        // Collects every red path the search DAO still returns; comparing against an empty list
        // makes a failure print exactly which paths came back.
        ViewerTest.onWorker(() -> reds.stream().filter(red -> main.searchDao.findByPath(red) != null).forEach(back::add));
        assertEquals("deleted photos are back in a colour group", new ArrayList<String>(), back);

        // A photo added to the device afterwards gets its colour at the next sync.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // A solid 32 by 32 bitmap of a single colour, so the only colour the index can give it is
        // Blue.
        bitmap.eraseColor(Color.BLUE);
        File added = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/added.png");
        try (FileOutputStream out = new FileOutputStream(added)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pause and resume is what the test relies on to start the next media sync that finds
        // the new file.
        controller.pause().resume();
        SearchColor[] row = new SearchColor[1];
        // A one-element array lets the worker lambda hand the row back; the loop stops at the
        // first non-null row or after 100 rounds.
        for (int i = 0; i < 100 && row[0] == null; i++) {
            idle(2);
            ViewerTest.onWorker(() -> row[0] = main.searchDao.findByPath(added.getPath()));
        }
        assertNotNull("the added photo got no colour", row[0]);
        assertEquals("Blue", row[0].color);
    }

    /** A colour tile whose photos have since gone from the device opens on an empty list. */
    @Test
    public void aColourWhosePhotosAreGoneOpensEmpty() throws Exception {
        ArrayList<SearchColor> reds = new ArrayList<>();
        // The photo's path is built but no file is ever written there.
        reds.add(new SearchColor(1, 1L, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/gone.jpg").getPath(),
                0L, 1, "Red", 0f, 0f, false, 0L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPhotoDetailActivity.class)
                .putParcelableArrayListExtra("dataSearchColor", reds).putExtra("typeSearchColor", "Red");
        ColorPhotoDetailActivity colour = Robolectric.buildActivity(ColorPhotoDetailActivity.class, intent).setup().get();
        // The screen drops rows whose files are missing, so the adapter opens with no items even
        // though the intent carried one.
        assertEquals(0, colour.getPhotoAdapter().getItems().size());
    }
}
