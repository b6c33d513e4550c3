package app.gallery.dayview

class OnSortStyleChangedAction(val owner: DayGalleryFragment) : (Long) -> Unit {
    /**
     * Receives a medium id from the date counter, saves it, then selects 3.
     */
    override fun invoke(newStyle: Long) {
        owner.mainActivity.prefs.indexSelected.set(newStyle)
        val photoTab = 3
        owner.mainActivity.prefs.isMoveTab.set(photoTab)
        owner.viewModel.allPhotosSelection.setValue(photoTab)
    }
}
