/*
 * Stores a medium id in the main activity's preferences and sets tab value 3 in both prefs and the
 * view model.
 */
package app.gallery.dayview

class ShowInAllPhotosAction(val owner: DayGalleryFragment) : (Long) -> Unit {
    /**
     * Receives a medium id from the date counter, saves it, then selects 3.
     */
    override fun invoke(mediumId: Long) {
        // Written before the selection changes, so DaysSelectionObserver's scroll branch, which
        // reads indexSelected, finds this id.
        owner.mainActivity.prefs.indexSelected.set(mediumId)
        val photoTab = 3
        owner.mainActivity.prefs.isMoveTab.set(photoTab)
        owner.viewModel.allPhotosSelection.setValue(photoTab)
    }
}
