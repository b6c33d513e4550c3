/*
 * Handles a photo editor click that either flips the crop image horizontally or selects aspect
 * ratio 1, based on the code fixed at construction.
 */
package app.editor;

import android.view.View;

import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.galleryphoto.gallery.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropToggleListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    public CropToggleListener(EditActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 flips the crop view horizontally; every other code selects aspect ratio 1.
        switch (this.code) {
            case 0:
                // The view is looked up through the activity's cached view finder on each click.
                CropImageView cropView = (CropImageView) this.activity.findCachedViewById(R.id.crop_image_view);
                // flip the image horizontally
                cropView.flipImageHorizontally();
                return;
            default:
                // Ratio index 1 here matches the indices 0, 2 and 3 used by the sibling listeners.
                this.activity.updateAspectRatio(1);
                return;
        }
    }
}
