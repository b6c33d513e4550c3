/*
 * Handles a clicked medium id by posting it and mode 2 to the gallery fragment, then setting
 * monthsSelection to 2.
 */
package app.gallery.timeline

class MonthSelectHandler(
    private val fragment: MonthGalleryFragment
) : (Long) -> Unit {

    override fun invoke(longValue: Long) {
        fragment.mainActivity.galleryFragment.selectedId.post(longValue)
        fragment.mainActivity.galleryFragment.selectedMode.post(2)
        fragment.viewModel.monthsSelection.value = 2
    }
}
