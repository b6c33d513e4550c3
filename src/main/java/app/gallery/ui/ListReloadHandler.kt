package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories

/**
 * Passes the received list on to the screen.
 */
class ListReloadHandler(
    private val screen: MemoriesScreen,
) : (ArrayList<Memories>) -> Unit {
    /**
     * Forwards the list unchanged to openSlideshow, with no copying or filtering.
     */
    override fun invoke(mediaList: ArrayList<Memories>) {
        screen.openSlideshow(mediaList)
    }
}
