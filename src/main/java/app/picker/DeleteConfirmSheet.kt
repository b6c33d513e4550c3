/*
 * Sheet that confirms the delete of the given items, with a title built from their count. Only the
 * delete button calls back and dismisses here; the cancel button is handed to a
 * DispatchingClickListener with kind 8.
 */
package app.picker

import android.widget.TextView
import ads.DispatchingClickListener
import app.base.BaseSheet
import com.galleryphoto.gallery.R

/**
 * Asks before the selected media are deleted. Delete reports 0 to onItemSelected, Cancel reports
 * 1; either closes the sheet.
 */
class DeleteConfirmSheet(
    private val items: List<Any>,
    @JvmField val onItemSelected: (Int) -> Unit
) : BaseSheet() {
    /**
     * Reuses the album picker's layout, which supplies the title, delete and cancel views found
     * below.
     */
    override val layoutId: Int get() = R.layout.sheet_album_picker

    override fun bindClicks() {
        // One item reads "Delete 1 item?"; any other count, zero included, uses the plural form.
        requireView().findViewById<TextView>(R.id.textPickerTitle).text =
            if (items.size == 1) "Delete 1 item?" else "Delete ${items.size} items?"
        requireView().findViewById<TextView>(R.id.textPickerDelete).setOnClickListener {
            // The callback runs before dismiss, so its work starts while the sheet is still
            // showing.
            onItemSelected(0)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.textPickerCancel).setOnClickListener(DispatchingClickListener(this, 8))
    }
}
