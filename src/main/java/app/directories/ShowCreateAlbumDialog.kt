package app.directories

import android.app.Dialog
import app.dispatch.setOnClick
import com.galleryphoto.gallery.R

class ShowCreateAlbumDialog(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        val dialog = Dialog(host.mainActivity, R.style.SheetDialog)
        // Feature 1 is FEATURE_NO_TITLE; it must be requested before setContentView or Android
        // throws.
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_create_album)
        // 80% of screen width, e.g. 1080 px gives 864 px.
        val width = (host.resources.displayMetrics.widthPixels * 0.8).toInt()
        val layoutParams = dialog.window
        // -2 is WRAP_CONTENT, so height follows the content.
        layoutParams?.setLayout(width, -2)
        dialog.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.buttonCancel)
            .setOnClick(DismissDialogAction(dialog))
        dialog.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.buttonSave)
            .setOnClick(CreateFolderAction(host, dialog))
        dialog.show()
    }
}
