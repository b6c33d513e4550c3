/*
 * Closes the editor activity when invoked.
 */
package app.editor

import com.lanbetec.gallery_ios.feature.main.edit.EditActivity

class FinishEditorAction(private val activity: EditActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
