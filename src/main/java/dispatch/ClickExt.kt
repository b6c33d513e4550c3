/*
 * Lets a View take a no-argument lambda as its click handler, replacing any listener set before.
 */
package dispatch

import android.view.View

fun View.click(action: () -> Unit) {
    setOnClickListener { action() }
}
