/*
 * Builds and shows the create-album dialog. Cancel closes it through DismissDialogAction, and save
 * hands it to CreateFolderAction, which reads the name field and closes the dialog only after a
 * successful insert.
 */
package app.directories

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import app.dispatch.setOnClick
import com.galleryphoto.gallery.R

class ShowCreateAlbumDialog(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        val dialog = Dialog(host.mainActivity, R.style.SheetDialog)
        // It must be requested before setContentView or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_create_album)
        // On a screen 1080 pixels wide the dialog is 864 pixels wide; toInt drops any fraction.
        val width = (host.resources.displayMetrics.widthPixels * 0.8).toInt()
        // The height follows the content.
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.buttonCancel)
            .setOnClick(DismissDialogAction(dialog))
        dialog.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.buttonSave)
            .setOnClick(CreateFolderAction(host, dialog))
        dialog.show()
    }
}
