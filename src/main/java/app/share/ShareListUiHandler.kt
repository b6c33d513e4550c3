package app.share

import app.tasks.DispatchTask
import com.lanbetec.gallery_ios.domain.model.Medium

// Hands a loaded media list to the dialog on the UI thread.
class ShareListUiHandler(private val dialog: ShareDialogFragment) : (List<Medium>) -> Unit {
    override fun invoke(media: List<Medium>) {
        // The list may arrive off the main thread, so the dialog is updated via runOnUiThread.
        dialog.context.runOnUiThread(DispatchTask(dialog, media, 8))
    }
}
