/*
 * Callback that receives the photo editing activity to act on.
 */
package app.editor;

import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;

public interface EditPhotoCallback {

    void onEditPhoto(EditPhotoActivity photoEditorActivity);

}
