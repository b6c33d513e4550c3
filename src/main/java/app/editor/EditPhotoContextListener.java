/*
 * When the host's context becomes available, passes the host as an EditPhotoActivity to
 * EditPhotoCallback.onEditPhoto, unless the host's injected flag shows this already happened.
 */
package app.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

public final class EditPhotoContextListener implements OnContextAvailableListener {

    public final BaseEditPhotoActivity host;

    public EditPhotoContextListener(BaseEditPhotoActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!host.injected) {
            // Setting the flag first turns the host's own inject() into a no-op afterwards.
            host.injected = true;
            ((EditPhotoCallback) host.component()).onEditPhoto((EditPhotoActivity) host);
        }
    }
}
