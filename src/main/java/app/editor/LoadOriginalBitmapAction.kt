/*
 * Rebuilds a filtered image at full size for saving. It decodes the source image again from
 * imageUri, applies the chosen filter to it, and passes the result to saveBitmap at the given
 * path.
 */
package app.editor

import app.media.ToastUtils
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity
import app.model.FilterItem

class LoadOriginalBitmapAction(private val activity: EditActivity, private val filter: FilterItem, private val path: String) : () -> Unit {
    override fun invoke() {
        try {
            // submit().get() blocks until Glide has decoded the image, and Glide rejects this call
            // on the main thread. That is why ClearEditorViewsAction runs this action through
            // BackgroundExecutor.
            val originalBitmap = Glide.with(activity.applicationContext).asBitmap().load(activity.imageUri).submit().get()
            val filteredBitmap = filter.filter.processFilter(originalBitmap)
            activity.saveBitmap(filteredBitmap, path, false)
        } catch (ex: OutOfMemoryError) {
            ToastUtils.show(activity, R.string.out_of_memory_error)
        }
    }
}
