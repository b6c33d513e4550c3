/*
 * Declares a class built from a Context, with no members.
 */
package app.theme

import android.content.Context

class ContextGuard(
    context: Context
) {

}
