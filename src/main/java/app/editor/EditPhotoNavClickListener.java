package app.editor;

import android.view.View;

import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

// 0: goes back, 1: switches to mode 2, otherwise: updates the crop buttons for 2
public final class EditPhotoNavClickListener implements View.OnClickListener {

    public final int mode;
    public final EditPhotoActivity activity;

    /**
     * mode fixes the action for every click. Values other than 0 and 1 all update the crop buttons
     * with 2.
     */
    public EditPhotoNavClickListener(EditPhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
            }
            break;
            case 1: {
                activity.setMode(2);
            }
            break;
            default: {
                activity.updateCropButtons(2);
            }
            break;
        }
    }

}
