/*
 * Receives the list the supplier returns and hands it unchanged to the dialog's appAdapter through
 * submitList.
 */
package app.share

import android.content.pm.ResolveInfo

// Shows the found apps in the dialog's app grid.
class ResolveAppsUpdater(private val dialog: ShareDialogFragment) : (List<ResolveInfo>) -> Unit {
    override fun invoke(apps: List<ResolveInfo>) {
        dialog.appAdapter.submitList(apps)
    }
}
