/*
 * Click handler for an EditPhotoActivity whose action is fixed by the int given at construction,
 * so each button gets its own instance. Every branch only delegates to the activity.
 */
package app.editor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

// 0: goes back, 1: switches to mode 2, otherwise: updates the crop buttons for 2
public final class EditPhotoNavClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; any value other than 0 or 1 falls to the default branch.
     */
    public final int mode;
    public final EditPhotoActivity activity;

    public EditPhotoNavClickListener(EditPhotoActivity activity, int i) {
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
                // Goes through the activity's back handling rather than finishing it directly, so
                // any override there still applies.
                editPhotoActivity.onBackPressed();
            }
            break;
            case 1: {
                EditPhotoActivity editPhotoActivity2 = this.activity;
                int i2 = EditPhotoActivity.defaultMode;
                Intrinsics.checkNotNullParameter(editPhotoActivity2, "this$0");
                editPhotoActivity2.setMode(2);
            }
            break;
            default: {
                EditPhotoActivity editPhotoActivity3 = this.activity;
                int i3 = EditPhotoActivity.defaultMode;
                Intrinsics.checkNotNullParameter(editPhotoActivity3, "this$0");
                editPhotoActivity3.updateCropButtons(2);
            }
            break;
        }
    }

}
