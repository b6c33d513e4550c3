package app.dispatch

import app.base.GalleryActivity
import app.data.dao.ListEntityDao
import app.data.dao.MediumDao

class ExportImagesAction(val source: GalleryActivity, val target: MediumDao, val callback: ListEntityDao, val files: ArrayList<String>) : () -> Unit {
    /**
     * Exports files with both boolean options off and a null last argument.
     */
    override fun invoke() {
        MemoriesScreen.exportImages(source, target, callback, files, false, false, null)
    }
}
