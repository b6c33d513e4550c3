package app.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel2 : ViewModel() {
    /**
     * These have no initial value, so observers get nothing until the first set.
     */
    @JvmField
    val yearsSelection = MutableLiveData<Int>()

    @JvmField
    val monthsSelection = MutableLiveData<Int>()

    @JvmField
    val daysSelection = MutableLiveData<Int>()

    @JvmField
    val allPhotosSelection = MutableLiveData<Int>()

    /**
     * Starts at false, so observers receive false at once.
     */
    @JvmField
    val _torch = MutableLiveData<Boolean>(false)
    @JvmField
    val pendingSelection = MutableLiveData<Int>()

    // The pager page shown, the drill-down mode posted by a Years / Months tap, and the day
    // media of the Days page.
    @JvmField
    val currentPosition = MutableLiveData<Int>()
    @JvmField
    val currentPage = MutableLiveData<Int>()
    @JvmField
    val changes = MutableLiveData<Int>()
    @JvmField
    val daySignal = MutableLiveData<List<com.lanbetec.gallery_ios.domain.model.Medium>>()
}
