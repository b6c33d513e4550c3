/*
 * A no-argument callback that dismisses the dialog it was built with.
 */
package app.slideshow

import android.app.Dialog

class DismissDialogAction(
    val dialog: Dialog
) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }
}
