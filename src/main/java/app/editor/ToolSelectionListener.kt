/*
 * Sends each snapped tool position to the activity's seekSubject, so its subscribers receive the
 * index of the chosen tool.
 */
package app.editor

import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class ToolSelectionListener(private val activity: EditPhotoActivity) : SnapScrollListener.OnSnapListener {

    override fun onSnap(position: Int) {
        activity.seekSubject.onNext(position)
    }
}
