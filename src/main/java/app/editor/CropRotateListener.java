/*
 * Handles a photo editor click that either rotates the crop view a quarter turn or selects aspect
 * ratio 0, depending on the code given at construction.
 */
package app.editor;

import android.view.View;

import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.galleryphoto.gallery.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropRotateListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    /**
     * The code fixes which branch onClick takes for the whole life of this listener.
     */
    public CropRotateListener(EditActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 rotates the crop view by 90 degrees; every other code selects aspect ratio 0.
        switch (this.code) {
            case 0:
                ((CropImageView) this.activity.findCachedViewById(R.id.crop_image_view)).rotateImage(90);
                return;
            default:
                this.activity.updateAspectRatio(0);
                return;
        }
    }
}
