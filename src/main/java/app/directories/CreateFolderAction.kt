/*
 * Reads the folder name from the create-album dialog and checks it. It then stores a new in-app
 * Directory row under the package name, refreshes the directory list in the background and closes
 * the dialog. Any error is shown to the user instead.
 */
package app.directories

import android.app.Dialog
import app.dispatch.showToast
import app.media.showError
import app.util.AppUtils2
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsEditText
import com.lanbetec.gallery_ios.domain.model.Directory

class CreateFolderAction(
    private val host: DirectoryListFragment,
    private val dialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        val text = dialog.findViewById<LsEditText>(R.id.textFolderName)
        val runAfterNameChange = RunAfterNameChange(host)
        val folderName = text.text.toString()
        val packageName = host.mainActivity.packageName

        // Empty and invalid names return early and leave the dialog open, so the user can correct
        // the text.
        if (folderName.isEmpty()) {
            host.mainActivity.showToast("Please enter folder name!")
            return
        }
        if (!AppUtils2.isValidName(folderName)) {
            host.mainActivity.showToast("Invalid name!")
            return
        }

        // For package com.x and name Trip this gives com.x/Trip, and the directory name taken
        // below by split("/")[1] is then Trip.
        val str = "$packageName/$folderName"
        try {
            val currentTimeMillis = System.currentTimeMillis()
            host.mainActivity.directoryDao.insert(
                Directory(null, str, "", str.split("/")[1], 0, currentTimeMillis, currentTimeMillis, 0, 0, 0, currentTimeMillis.toString(), true)
            )
            runAfterNameChange.invoke(str.substringAfterLast('/'))
            // The dialog is dismissed only after the insert succeeds, so on failure the typed name
            // stays in the field.
            dialog.dismiss()
        } catch (e: Exception) {
            host.mainActivity.showError(e)
        }
    }
}
