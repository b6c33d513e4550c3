/*
 * Holds the Resources of the context it is built with, read once when the object is constructed.
 */
package app.theme

import android.content.Context

/**
 * The application context's resources, bound once for the graph.
 */
class ThemeResources(context: Context) {
    val resources = context.resources
}
