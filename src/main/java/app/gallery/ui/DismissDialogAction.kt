package app.gallery.ui

import android.app.Dialog

/**
 * Simple dismissal action for a dialog.
 */
class DismissDialogAction(
    private val dialog: Dialog,
) : () -> Unit {
    /**
     * Keeps the dialog so a later callback can dismiss it without holding the dialog itself.
     */
    override fun invoke() {
        dialog.dismiss()
    }
}
