package app.editor;

import android.view.View;

import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

// 0: switches to mode 1, otherwise: updates the crop buttons for 1
public final class EditPhotoPageClickListener implements View.OnClickListener {
    public final int mode;
    public final EditPhotoActivity activity;

    /**
     * mode fixes the action for every click. Only 0 is special; every other value updates the crop
     * buttons with 1.
     */
    public EditPhotoPageClickListener(EditPhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The clicked view is not used. The action depends only on mode.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.setMode(1);
            }
            break;
            default: {
                activity.updateCropButtons(1);
            }
            break;
        }
    }
}
