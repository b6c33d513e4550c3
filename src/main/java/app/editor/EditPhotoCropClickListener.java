/*
 * Click handler for the photo editor screen whose branch is fixed by the int passed at
 * construction. One branch reads the source image's Exif metadata into the activity, then either
 * starts an asynchronous crop or saves the image. Another branch switches the activity's mode, and
 * the last mirrors the displayed bitmap. Checked exceptions from closing the stream escape the
 * click through sneakyThrow.
 */
package app.editor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.exifinterface.media.ExifInterface;
import app.media.BackgroundExecutor;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;
import com.galleryphoto.gallery.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.InputStream;

public final class EditPhotoCropClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each button gets its own listener; any value other than 0 or 1 takes
     * the mirroring branch.
     */
    public final int mode;
    public final EditPhotoActivity activity;

    public EditPhotoCropClickListener(EditPhotoActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // 0: crops or saves the image, 1: switches to mode 3, otherwise: flips the image horizontally
        try {
            switch (mode) {
                case 0: {
                    EditPhotoActivity editPhotoActivity = this.activity;
                    int i = EditPhotoActivity.defaultMode;
                    Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                    InputStream imageInputStream = null;
                    try {
                        // Metadata is read only when BackgroundExecutor.isAvailable() returns
                        // true; otherwise imageMetadata keeps whatever value it already had.
                        if (BackgroundExecutor.isAvailable()) {
                            ContentResolver contentResolver = editPhotoActivity.getContentResolver();
                            Uri intentUri = editPhotoActivity.getSourceUri();
                            // A null source URI or stream throws here inside the try. The
                            // Exception handler swallows it, so the click still goes on to crop or
                            // save without new metadata.
                            Intrinsics.checkNotNull(intentUri);
                            imageInputStream = contentResolver.openInputStream(intentUri);
                            Intrinsics.checkNotNull(imageInputStream);
                            ExifInterface imageMetadata = new ExifInterface(imageInputStream);
                            editPhotoActivity.imageMetadata = imageMetadata;
                        }
                    } catch (Exception unused) {
                        // a failed read is ignored; the stream is still closed below
                    } catch (Throwable th) {
                        // Only throwables that are not Exceptions reach this handler; it closes
                        // the stream and rethrows, ending the click.
                        if (imageInputStream != null) {
                            imageInputStream.close();
                        }
                        throw th;
                    }
                    // Both the normal path and the swallowed-exception path close the stream here.
                    // An IOException from close is rethrown by the outer catch.
                    if (imageInputStream != null) {
                        imageInputStream.close();
                    }
                    CropImageView cropImageView = (CropImageView) editPhotoActivity.findCachedView(R.id.cropImageView);
                    Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
                    // Visibility 0 is View.VISIBLE. A visible crop view means cropping is in
                    // progress, so the crop runs asynchronously and its result goes to
                    // CropCallback; otherwise the image is saved directly.
                    if (cropImageView.getVisibility() == 0) {
                        CropImageView cropView = (CropImageView) editPhotoActivity.findCachedView(R.id.cropImageView);
                        CropCallback cropCallback = new CropCallback(editPhotoActivity);
                        cropView.cropAsync(cropCallback);
                    } else {
                        // The pair carries the target path and whether to save externally; both go
                        // to resolveFileName along with SaveEditedImageAction.
                        Pair<String, Boolean> resolveSavePath = editPhotoActivity.resolveSavePath();
                        String path = (String) resolveSavePath.getFirst();
                        Boolean saveFileExternal = (Boolean) resolveSavePath.getSecond();

                        editPhotoActivity.resolveFileName(path, saveFileExternal, new SaveEditedImageAction(editPhotoActivity));

                    }
                }
                break;
                case 1: {
                    EditPhotoActivity editPhotoActivity2 = this.activity;
                    int i2 = EditPhotoActivity.defaultMode;
                    Intrinsics.checkNotNullParameter(editPhotoActivity2, "this$0");
                    editPhotoActivity2.setMode(3);
                }
                break;
                default: {
                    EditPhotoActivity editPhotoActivity3 = this.activity;
                    int i3 = EditPhotoActivity.defaultMode;
                    Intrinsics.checkNotNullParameter(editPhotoActivity3, "this$0");
                    CropImageView cropImageView2 = (CropImageView) editPhotoActivity3.findCachedView(R.id.cropImageView);
                    Bitmap imageBitmap = ((CropImageView) editPhotoActivity3.findCachedView(R.id.cropImageView)).getImageBitmap();
                    Intrinsics.checkNotNullExpressionValue(imageBitmap, "cropImageView.imageBitmap");
                    Matrix matrix = new Matrix();
                    // Scaling x by -1 mirrors horizontally; in a 100-pixel-wide image, column 0
                    // ends up as column 99 while rows stay in place.
                    matrix.preScale(-1.0f, 1.0f);
                    // The whole source area is used, so the result has the same width and height;
                    // the final true turns on filtering during the transform.
                    Bitmap createBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(src, 0, 0, …src.height, matrix, true)");
                    cropImageView2.setImageBitmap(createBitmap);
                    AppCompatImageView tick = (AppCompatImageView) editPhotoActivity3.findCachedView(R.id.tick);
                    Intrinsics.checkNotNullExpressionValue(tick, "tick");
                    // The tick is shown so the flipped image can be confirmed.
                    tick.setVisibility(0);
                }
                break;

            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, including a checked IOException that
            // onClick cannot declare.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
