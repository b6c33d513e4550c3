/*
 * Handles a photo editor click that, by code, toggles the first primary action, flips the crop
 * image vertically, or selects aspect ratio 2, updating the activity's fields and views directly.
 */
package app.editor;

import android.view.View;

import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.galleryphoto.gallery.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropShapeListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    public CropShapeListener(EditActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity activity = this.activity;
        // Code 0 toggles the first primary action, code 1 flips the image vertically, and every other code
        // selects aspect ratio 2.
        switch (this.code) {
            case 0:
                // Clicking twice returns to 0: if current already equals firstPrimaryAction it is
                // cleared, otherwise it is set to firstPrimaryAction.
                activity.currentPrimaryAction = activity.currentPrimaryAction != activity.firstPrimaryAction ? activity.firstPrimaryAction : 0;
                // Buttons are redrawn after the field changes so they show the new selection.
                activity.updatePrimaryActionButtons();
                return;
            case 1:
                CropImageView cropView = (CropImageView) activity.findCachedViewById(R.id.crop_image_view);
                // flip the image vertically
                cropView.flipImageVertically();
                ((CropImageView) activity.findCachedViewById(R.id.crop_image_view)).getCroppedImage();
                return;
            default:
                activity.updateAspectRatio(2);
                return;
        }
    }
}
