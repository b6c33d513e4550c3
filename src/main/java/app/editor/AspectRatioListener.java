/*
 * Handles clicks in the photo editor for one of three buttons chosen by code: toggling the second
 * primary action, toggling the aspect-ratio crop mode, or selecting aspect ratio 3. Each branch
 * updates state fields on the activity and then asks it to refresh the matching buttons.
 */
package app.editor;

import android.view.View;

import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.galleryphoto.gallery.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class AspectRatioListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    public AspectRatioListener(EditActivity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity activity = this.activity;
        switch (this.code) {
            case 0:
                // Toggles between the second action and 0: if current equals secondPrimaryAction
                // it becomes 0, otherwise it becomes secondPrimaryAction.
                activity.currentPrimaryAction = activity.currentPrimaryAction != activity.secondPrimaryAction ? activity.secondPrimaryAction : 0;
                activity.updatePrimaryActionButtons();
                return;
            case 1:
                int cropAction = 0;
                // When aspect-ratio mode is already active, clicking turns guidelines off, hides
                // the ratio bar and clears the crop action to 0; otherwise it shows both and
                // selects that mode.
                if (activity.currentCropAction == activity.aspectRatioAction) {
                    ((CropImageView) activity.findCachedViewById(R.id.crop_image_view)).setGuidelines(CropImageView.Guidelines.OFF);
                    activity.findCachedViewById(R.id.bottom_aspect_ratios).setVisibility(View.GONE);
                } else {
                    ((CropImageView) activity.findCachedViewById(R.id.crop_image_view)).setGuidelines(CropImageView.Guidelines.ON);
                    activity.findCachedViewById(R.id.bottom_aspect_ratios).setVisibility(View.VISIBLE);
                    cropAction = activity.aspectRatioAction;
                }
                activity.currentCropAction = cropAction;
                // Button state is refreshed only after currentCropAction is written, so the
                // buttons reflect the new mode.
                activity.updateCropActionButtons();
                return;
            default:
                activity.updateAspectRatio(3);
                return;
        }
    }
}
