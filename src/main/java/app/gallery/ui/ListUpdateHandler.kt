package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Medium

/**
 * Passes the received list on to the screen.
 */
class ListUpdateHandler(
    private val screen: MemoriesScreen,
) : (list: ArrayList<Medium>) -> Unit {
    /**
     * Forwards the list unchanged to openSlideshow, with no copying or filtering.
     */
    override fun invoke(list: ArrayList<Medium>) {
        screen.openSlideshow(list)
    }
}
