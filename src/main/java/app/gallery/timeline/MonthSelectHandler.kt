package app.gallery.timeline

class MonthSelectHandler(
    private val fragment: MonthGalleryFragment
) : (Long) -> Unit {

    /**
     * Posts the id and mode 2 to the shared state, then sets monthsSelection to 2 directly.
     */
    override fun invoke(longValue: Long) {
        fragment.mainActivity.mainViewModel.selectedId.post(longValue)
        fragment.mainActivity.mainViewModel.selectedMode.post(2)
        fragment.viewModel.monthsSelection.value = 2
    }
}
