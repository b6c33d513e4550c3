/*
 * Runs EditActivity injection when the host's context becomes available, unless the host's public
 * injected flag is already set.
 */
package app.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;

public final class EditActivityContextListener implements OnContextAvailableListener {

    public final BaseEditActivity host;

    public EditActivityContextListener(BaseEditActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!host.injected) {
            // The flag is set before injecting, so a later inject() call on the host does nothing.
            host.injected = true;
            ((EditActivityInjector) host.component()).inject((EditActivity) host);
        }
    }
}
