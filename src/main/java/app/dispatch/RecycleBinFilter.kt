/*
 * A singleton predicate that can be used wherever a (Directory) -> Boolean is expected, such as a
 * list filter.
 */
package app.dispatch

import com.lanbetec.gallery_ios.domain.model.Directory

/**
 * Matches exactly the directories for which isRecycleBin() returns true.
 */
object RecycleBinFilter : (Directory) -> Boolean {
    override fun invoke(directory: Directory): Boolean = directory.isRecycleBin()
}
