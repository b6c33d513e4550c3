/*
 * Takes an EditActivity to inject; BaseEditActivity and EditActivityContextListener call it.
 */
package app.editor;

import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;

public interface EditActivityInjector {
    void inject(EditActivity activity);
}
