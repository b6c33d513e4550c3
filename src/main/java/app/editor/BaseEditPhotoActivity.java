/*
 * Hands this activity, cast to EditPhotoActivity, to EditPhotoCallback.onEditPhoto once. Either
 * the context listener registered in the constructor or inject() does it, both guarded by the
 * shared injected flag.
 */
package app.editor;

import app.base.GalleryActivity;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

public abstract class BaseEditPhotoActivity extends GalleryActivity {
    public boolean injected = false;

    public BaseEditPhotoActivity() {
        addOnContextAvailableListener(new EditPhotoContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((EditPhotoCallback) component()).onEditPhoto((EditPhotoActivity) this);
        }
    }
}
