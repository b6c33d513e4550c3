/*
 * Bottom sheet that offers a confirm and a cancel button, with the layout chosen by variant. The
 * confirm button calls callback with true; cancel dismisses the sheet. Views are looked up through
 * a cache filled lazily from the fragment's view, and the cache is cleared when that view is
 * destroyed.
 */
package app.gallery.sheet

import android.view.View
import android.widget.TextView
import app.base.BaseSheet
import com.galleryphoto.gallery.R

class ActionSheetFragment(
    val callback: (Boolean) -> Unit,
    val variant: Int
) : BaseSheet() {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Variant 1 gives the cancel-edit layout; 0 and any other value give the other layout.
     */
    override val layoutId: Int get() = when (variant) {
        1 -> R.layout.sheet_cancel_edit
        else -> R.layout.sheet_feature_less_memories
    }

    fun clearCache() {
        when (variant) {
            TYPE_DEFAULT -> viewCache.clear()
            else -> viewCache.clear()
        }
    }

    override fun bindClicks() {
        when (variant) {
            TYPE_DEFAULT -> setClickListeners()
            else -> setClickListeners()
        }
    }

    fun findCachedView(id: Int): View? = when (variant) {
        TYPE_DEFAULT -> {
            viewCache.getOrPut(id) {
                // The non-local return leaves findCachedView without storing anything. A view that
                // is missing, or not created yet, is therefore retried on the next call.
                view?.findViewById<View>(id) ?: return null
            }
        }

        else -> {
            viewCache.getOrPut(id) {
                view?.findViewById<View>(id) ?: return null
            }
        }
    }

    fun setClickListeners() {
        when (variant) {
            TYPE_DEFAULT -> {
                (findCachedView(R.id.delete) as TextView).setOnClickListener {
                    // The sheet does not dismiss itself on confirm, so closing it is up to the
                    // callback.
                    callback.invoke(true)
                }
                (findCachedView(R.id.cancel) as TextView).setOnClickListener {
                    dismiss()
                }
            }

            else -> {
                (findCachedView(R.id.discardChange) as TextView).setOnClickListener {
                    callback.invoke(true)
                }
                (findCachedView(R.id.cancel) as TextView).setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        when (variant) {
            TYPE_DEFAULT -> {
                // Clearing after the view is destroyed stops cached views of the old view being
                // returned once the view is recreated.
                super.onDestroyView(); clearCache(); }
            else -> { super.onDestroyView(); clearCache(); }
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
