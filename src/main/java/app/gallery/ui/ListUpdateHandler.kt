package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories

/**
 * Passes the received list on to the screen.
 */
class ListUpdateHandler(
    private val screen: MemoriesScreen,
) : (ArrayList<Memories>) -> Unit {
    /**
     * Forwards the list unchanged to openSlideshow, with no copying or filtering.
     */
    override fun invoke(list: ArrayList<Memories>) {
        screen.openSlideshow(list)
    }
}
