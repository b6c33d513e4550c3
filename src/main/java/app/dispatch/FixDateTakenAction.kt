/*
 * A deferred fixDateTaken call with toasts off and no callback; by position, target is the
 * MediumDao and callback is the DateTakenDao.
 */
package app.dispatch

import app.base.GalleryActivity
import app.data.dao.DateTakenDao
import app.data.dao.MediumDao

class FixDateTakenAction(val source: GalleryActivity, val target: MediumDao, val callback: DateTakenDao, val files: ArrayList<String>) : () -> Unit {
    /**
     * Exports files with both boolean options off and a null last argument.
     */
    override fun invoke() {
        FileHelpers.fixDateTaken(source, target, callback, files, false, false, null)
    }
}
