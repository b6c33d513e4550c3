package com.lanbetec.gallery_ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galleryphoto.gallery.R;
import com.lanbetec.gallery_ios.common.widget.rule.RulerView;
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** J23, J24: the two photo editors, each saving its edit to a new file beside the photo. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    File dir;
    File photo;

    @Before
    public void photo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        photo = new File(dir, "p.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Idles until the activity has set a result and a second file lies beside the photo. */
    File awaitSaved(Activity editor) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            File[] files = dir.listFiles();
            if (shadowOf(editor).getResultCode() == Activity.RESULT_OK && files.length == 2) {
                return files[0].equals(photo) ? files[1] : files[0];
            }
        }
        return null;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the viewer's edit button opens it. */
    EditPhotoActivity openPhotoEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                .setData(Uri.fromFile(photo))
                .putExtra("real_file_path_2", photo.getAbsolutePath());
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** A source that is no image: the editor says so and closes (native graphics: the legacy decoder makes a bitmap of anything). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoEditorOnAFileThatIsNoImageSaysSoAndCloses() throws Exception {
        Files.write(photo.toPath(), "no image".getBytes());
        EditPhotoActivity editor = openPhotoEditor();
        assertTrue(editor.isFinishing());
        assertEquals("Something wrong, please check again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoEditorCropsFlipsRotatesAndSaves() throws Exception {
        EditPhotoActivity editor = openPhotoEditor();

        click(editor, R.id.viewCrop);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.cropImageView).getVisibility());
        click(editor, R.id.imageFlipHorizontal);
        click(editor, R.id.imageRotate90);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tick).getVisibility());
        click(editor, R.id.textDone);

        File saved = awaitSaved(editor);
        assertNotNull("nothing was saved", saved);
        assertTrue(saved.getName().startsWith("p") && saved.getName().endsWith(".jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getAbsolutePath(), size);
        assertTrue("the rotation was lost", size.outHeight > size.outWidth);
    }

    /** Under a larger font set on the device, the editor's title keeps the size of its layout (16sp). */
    @Test
    @Config(fontScale = 1.3f)
    public void titleKeepsItsLayoutSizeUnderALargerFont() throws Exception {
        EditPhotoActivity editor = openPhotoEditor();
        float layoutSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, editor.getResources().getDisplayMetrics());
        assertEquals(layoutSize, ((TextView) editor.findViewById(R.id.textTitle)).getTextSize(), 1f);
    }

    /** Adjust: a drag on the ruler sets the strength of the chosen adjustment; drawing it needs OpenGL ES 2.0, which the host has not. */
    @Test
    public void adjustRulerSetsTheChosenFilterThenNeedsGl() throws Exception {
        EditPhotoActivity editor = openPhotoEditor();
        RulerView ruler = editor.findViewById(R.id.ruler);
        int before = ruler.getValue();
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400f, 10f, 0));
        IllegalStateException noGl = assertThrows(IllegalStateException.class, () ->
                ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400f - 16f * 10, 10f, 0)));
        assertEquals("OpenGL ES 2.0 is not supported on this phone.", noGl.getMessage());
        assertEquals(before + 10, ruler.getValue());
        GPUImageFilter chosen = editor.getSelectedAdjustmentItem();
        assertTrue(chosen instanceof GPUImageContrastFilter);
        Field contrast = GPUImageContrastFilter.class.getDeclaredField("contrast");
        contrast.setAccessible(true);
        // PhotoSelection spreads the ruler's 0..100 over a contrast of 0..2.
        assertEquals(2.0f * ruler.getValue() / 100, contrast.getFloat(chosen), 0.0001f);
    }

    /** Filter: the Sepia style snapped to the centre of the strip, committed with the tick, is what Done saves (native graphics: the legacy canvas drops colour filters). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void styleCommittedWithTheTickIsSaved() throws Exception {
        EditPhotoActivity editor = openPhotoEditor();
        click(editor, R.id.viewFilter);
        RecyclerView styles = editor.findViewById(R.id.recyclerFilter);
        // Mono, the first style, sits at the centre; Sepia is the next one.
        styles.smoothScrollBy(styles.getLayoutManager().findViewByPosition(0).getWidth(), 0);
        for (int i = 0; i < 40 && editor.findViewById(R.id.tick).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Sepia", editor.getSelectedFilter().getText());
        assertEquals("no tick to commit the style", View.VISIBLE, editor.findViewById(R.id.tick).getVisibility());
        click(editor, R.id.tick);
        click(editor, R.id.textDone);

        File saved = awaitSaved(editor);
        assertNotNull("nothing was saved", saved);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        int pixel = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(20, 10);
        // 0xFF3366CC turned grey, then red kept, green and blue scaled down
        assertTrue(Color.red(pixel) > Color.green(pixel) && Color.green(pixel) > Color.blue(pixel));
    }

    @Test
    public void classicEditorAppliesAFilterAndSaves() throws Exception {
        // As another app's ACTION_EDIT of an image reaches it.
        Intent intent = new Intent(Intent.ACTION_EDIT)
                .setClass(RuntimeEnvironment.getApplication(), EditActivity.class)
                .setDataAndType(Uri.fromFile(photo), "image/jpeg");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        RecyclerView filters = editor.findViewById(R.id.bottom_actions_filter_list);
        for (int i = 0; i < 100 && filters.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no filter previews", filters.getAdapter());
        assertTrue(filters.getAdapter().getItemCount() > 1);
        filters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 1080, 300);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(editor, R.id.edit_save);

        File saved = awaitSaved(editor);
        assertNotNull("nothing was saved", saved);
        assertTrue(saved.getName().startsWith("p") && saved.getName().endsWith(".jpg"));
    }
}
