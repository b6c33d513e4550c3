/*
 * Injects an EditActivity once, through whichever runs first: the context listener registered in
 * the constructor or a direct inject() call. Both check the shared injected flag.
 */
package app.editor;

import app.base.GalleryActivity;
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;

public abstract class BaseEditActivity extends GalleryActivity {
    public boolean injected = false;

    public BaseEditActivity() {
        addOnContextAvailableListener(new EditActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((EditActivityInjector) component()).inject((EditActivity) this);
        }
    }
}
