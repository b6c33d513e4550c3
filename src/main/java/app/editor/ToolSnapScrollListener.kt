/*
 * Specialises SnapScrollListener for the tool list, using a ToolSelectionListener, and adds no
 * behaviour of its own.
 */
package app.editor

import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class ToolSnapScrollListener(activity: EditPhotoActivity, layoutManager: LinearLayoutManager, toolListener: ToolSelectionListener) : SnapScrollListener(activity, layoutManager, toolListener)
