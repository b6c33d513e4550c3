/*
 * A () -> Boolean, so it can be run wherever a commit callback takes a function; each call asks
 * for access again and returns true.
 */
package app.widget

import androidx.core.view.inputmethod.InputContentInfoCompat
import com.lanbetec.gallery_ios.common.widget.LsEditText

/**
 * Takes rich content an input method commits to the edit text: asks for read access to it and
 * reports the content as handled.
 */
class CommitContentAction(
    private val contentInfo: InputContentInfoCompat,
    private val editText: LsEditText
) : () -> Boolean {
    override fun invoke(): Boolean {
        contentInfo.requestPermission()
        return true
    }
}
