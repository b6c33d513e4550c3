/*
 * Passes its activity, layout manager and callback unchanged to SnapScrollListener and adds no
 * behavior of its own.
 */
package app.editor

import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class FilterSnapScrollListener(
    activity: EditPhotoActivity,
    manager: LinearLayoutManager,
    callback: CropResultCallback
) : SnapScrollListener(activity, manager, callback)
