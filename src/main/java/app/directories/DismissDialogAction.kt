/*
 * Closes the given dialog; ShowCreateAlbumDialog attaches it to the cancel button.
 */
package app.directories

import android.app.Dialog

class DismissDialogAction(private val dialog: Dialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
