/*
 * Forwards a tap on one color row to the adapter's onColorSelected with that row's key and
 * entries, if a listener is set.
 */
package app.search.adapter

import com.lanbetec.gallery_ios.domain.model.SearchColor

class ColorClickAction(
    @JvmField val adapter: ColorAdapter,
    @JvmField val colorEntry: Pair<String, ArrayList<SearchColor>>
) : () -> Unit {
    override fun invoke() {
        adapter.onColorSelected?.invoke(colorEntry.first, colorEntry.second)
    }
}
