/*
 * A Fragment extension that works through the input method service.
 */
package dispatch

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for the fragment's views.
 */
fun Fragment.hideKeyboard() {
    // When there is no view, before onCreateView or after it is destroyed, nothing is hidden.
    val root = view ?: return
    val manager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(root.windowToken, 0)
}
