/*
 * Confirmation sheet where tapping delete passes 1 to onConfirm and tapping cancel dismisses.
 */
package app.sheet

import android.widget.TextView
import app.base.BaseSheet
import com.galleryphoto.gallery.R

class DeleteSheet(val onConfirm: (Int) -> Unit) : BaseSheet() {
    override val layoutId: Int get() = R.layout.sheet_delete_memories

    override fun bindClicks() {
        // Confirming does not dismiss the sheet here.
        requireView().findViewById<TextView>(R.id.delete).setOnClickListener { onConfirm(1) }
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
    }
}
