/*
 * Base bottom sheet that applies the shared sheet style in onCreate, inflates the layout a
 * subclass reports through layoutId, and calls bindClicks once the view is created; subclasses
 * cannot override these three steps.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.galleryphoto.gallery.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseSheet : BottomSheetDialogFragment() {

    /**
     * Uses as?, so this is null rather than throwing when the host is not an AppCompatActivity,
     * though requireActivity still throws if the sheet is detached.
     */
    val hostActivity by lazy { requireActivity() as? AppCompatActivity }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.LsBottomSheetFragmentStyle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindClicks()
    }

    abstract val layoutId: Int

    abstract fun bindClicks()
}
