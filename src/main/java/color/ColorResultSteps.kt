/*
 * ColorGroupAction's output type is exactly what ColorUpdateAction takes, so the grouped list can
 * pass straight from one to the other; the no-op object fills the first step's slot.
 */
package color

import com.lanbetec.gallery_ios.domain.model.SearchColor

/**
 * Steps of the colour matches shown on the Search tab: nothing before, the grouping by colour in
 * the background, then the colour results grid.
 */
object ColorNoOpAction : () -> Unit {
    override fun invoke() {}
}

class ColorGroupAction(private val list: List<*>) : () -> List<Pair<String, ArrayList<SearchColor>>> {
    override fun invoke(): List<Pair<String, ArrayList<SearchColor>>> {
        val groups = LinkedHashMap<String, ArrayList<SearchColor>>()
        for (item in list) {
            val color = item as SearchColor
            // Items without a colour are skipped, and LinkedHashMap keeps the groups in the order
            // each colour first appears; an item that is not a SearchColor fails the cast above.
            groups.getOrPut(color.color ?: continue) { ArrayList() }.add(color)
        }
        return groups.toList()
    }
}

class ColorUpdateAction(private val fragment: ColorFragment) : (List<Pair<String, ArrayList<SearchColor>>>) -> Unit {
    override fun invoke(groups: List<Pair<String, ArrayList<SearchColor>>>) {
        fragment.searchColorAdapter.submitList(groups)
    }
}
