/*
 * Posts the clicked medium id and mode 1 to the gallery fragment, then sets yearsSelection to 1.
 */
package app.gallery.year

class YearSelectHandler(private val fragment: YearPhotoFragment):(Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.mainActivity.galleryFragment.selectedId.post(id)
        fragment.mainActivity.galleryFragment.selectedMode.post(1)
        fragment.viewModel.yearsSelection.setValue(1)
    }
}
