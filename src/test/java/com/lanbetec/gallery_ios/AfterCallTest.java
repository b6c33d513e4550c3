/*
 * Runs the after-call flow end to end under Robolectric. A photo is written, and MainActivity
 * fills the stored photo and album lists. Two phone-state broadcasts follow, ringing then idle.
 * The view handed to the SDK is then laid out and tapped. Each tap is checked through the next
 * started intent, which is built into its activity where needed. The card is finally detached from
 * a screen.
 */
package com.lanbetec.gallery_ios;

import static com.lanbetec.gallery_ios.ColorResultsTest.layOut;
import static com.lanbetec.gallery_ios.LibraryTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.CalldoradoApplication;
import com.galleryphoto.gallery.R;
import com.google.android.material.tabs.TabLayout;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView;
import com.lanbetec.gallery_ios.feature.main.cdo.ChooseFileEditAfterCallActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.prefs.AppPreferences;

/** At a call's end the phone-state receiver hands the after-call view to the SDK; its photo, album and edit shortcut open the viewer, the album and the photo picker, whose pick opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {

    @Test
    public void afterACallTheViewOpensAPhotoAnAlbumAndTheEditorOnAPickedPhoto() throws Exception {
        // Later checks use only this file's absolute path and its parent folder.
        File photo = ViewerTest.photo("a.jpg", 1_600_000_000_000L);
        Application app = RuntimeEnvironment.getApplication();
        // Grants both the older storage permissions and the media permissions, covering whichever
        // ones the running SDK level checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // All Photos and the Albums tab store the lists the after-call view shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The test waits on this AppPreferences instance here and writes to it at the end.
        AppPreferences prefs = main.prefs;
        // The wait only checks that both lists are non-empty; the single-row checks below rely on
        // the one photo written above.
        await(() -> !prefs.getDataAllPhoto().get().isEmpty() && !prefs.getDataAllAlbum().get().isEmpty());

        // A call rings, then ends: the manifest's receiver gets both broadcasts.
        for (String state : new String[] {TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE}) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
            // Idling the main looper after each broadcast delivers it before the next one is sent,
            // so the receiver sees RINGING before IDLE.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no after-call view was handed to the SDK", CalldoradoApplication.d(app).j instanceof CalldoradoView);
        // As the SDK's after-call screen shows the view.
        View card = CalldoradoApplication.d(app).j.getRootView();
        RecyclerView photos = card.findViewById(R.id.recyclerAllPhoto);
        RecyclerView albums = card.findViewById(R.id.recyclerAlbum);
        // layOut is repeated on every poll, because rows appear only after a measure and layout
        // pass once the adapters have filled.
        assertTrue("the view lists not the one photo and its album", await(() -> {
            layOut(photos);
            layOut(albums);
            return photos.getChildCount() == 1 && albums.getChildCount() == 1;
        }));

        photos.getChildAt(0).performClick();
        // getNextStartedActivity removes the oldest started intent from the queue, so each tap's
        // intent is read in order.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertNotNull("the photo opened nothing", viewer);
        assertEquals(DetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), viewer.getStringExtra("mediumPath"));
        // The viewer is built from the intent the tap produced, so its mediumPath extra decides
        // which medium it loads.
        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, viewer).setup().get();
        // The current medium is set after setup, so the test polls for it before comparing
        // fullPath.
        await(() -> shown.getCurrentMedium() != null);
        assertEquals(photo.getAbsolutePath(), shown.getCurrentMedium().fullPath);

        albums.getChildAt(0).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        assertNotNull("the album opened nothing", album);
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        // The album is identified by the photo's parent folder path.
        assertEquals(photo.getParent(), album.getStringExtra("directory"));

        card.findViewById(R.id.buttonEdit).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull("the edit shortcut opened nothing", chooser);
        assertEquals(ChooseFileEditAfterCallActivity.class.getName(), chooser.getComponent().getClassName());

        // The picker lists the synced photos; the pick opens the editor on it.
        ChooseFileEditAfterCallActivity picker = Robolectric.buildActivity(ChooseFileEditAfterCallActivity.class, chooser).setup().get();
        RecyclerView files = picker.findViewById(R.id.recyclerChooseFile);
        assertTrue("the picker lists not the photo", await(() -> {
            layOut(files);
            return files.getChildCount() == 1;
        }));
        files.getChildAt(0).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertNotNull("the pick opened nothing", editor);
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the photo as a file URI in the intent data, not as an extra.
        assertEquals(Uri.fromFile(photo), editor.getData());
        assertTrue(picker.isFinishing());

        // Once the after-call screen that showed the view closes, the view stops following the stored lists.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(card);
        ((ViewGroup) card.getParent()).removeView(card);
        // Writing an empty JSON array to the photo list would empty an adapter that is still
        // subscribed; a count that stays at 1 shows the view no longer listens.
        prefs.getDataAllPhoto().set("[]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
