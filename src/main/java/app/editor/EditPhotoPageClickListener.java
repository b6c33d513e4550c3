/*
 * Click handler that forwards to an EditPhotoActivity, either switching its mode or refreshing its
 * crop buttons according to the int passed at construction.
 */
package app.editor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

// 0: switches to mode 1, otherwise: updates the crop buttons for 1
public final class EditPhotoPageClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value, negatives included, takes the default branch.
     */
    public final int mode;
    public final EditPhotoActivity activity;

    public EditPhotoPageClickListener(EditPhotoActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                EditPhotoActivity editPhotoActivity = this.activity;
                int i = EditPhotoActivity.defaultMode;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                editPhotoActivity.setMode(1);
            }
            break;
            default: {
                EditPhotoActivity editPhotoActivity2 = this.activity;
                int i2 = EditPhotoActivity.defaultMode;
                Intrinsics.checkNotNullParameter(editPhotoActivity2, "this$0");
                // Passes 1, the same number the first branch gives to setMode.
                editPhotoActivity2.updateCropButtons(1);
            }
            break;
        }
    }
}
