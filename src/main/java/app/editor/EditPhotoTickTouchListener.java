/*
 * Makes the activity's tick view visible on any touch of the view it is attached to, whatever the
 * motion event type.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;
import com.galleryphoto.gallery.R;

public final class EditPhotoTickTouchListener implements View.OnTouchListener {

    public final EditPhotoActivity activity;

    public EditPhotoTickTouchListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditPhotoActivity editPhotoActivity = this.activity;
        int i = EditPhotoActivity.defaultMode;
        Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
        AppCompatImageView tick = (AppCompatImageView) editPhotoActivity.findCachedView(R.id.tick);
        Intrinsics.checkNotNullExpressionValue(tick, "tick");
        tick.setVisibility(0);

        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
