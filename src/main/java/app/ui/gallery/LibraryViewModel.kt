/*
 * Holds MutableLiveData values that the Library tab's pages share, so they survive configuration
 * changes with the view model. Observers get the latest value when they start observing.
 */
package app.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LibraryViewModel : ViewModel() {
    /**
     * These have no initial value, so observers get nothing until the first set.
     */
    val yearsSelection = MutableLiveData<Int>()

    val monthsSelection = MutableLiveData<Int>()

    val daysSelection = MutableLiveData<Int>()

    val allPhotosSelection = MutableLiveData<Int>()

    /**
     * Starts at false, so observers receive false at once.
     */
    val _torch = MutableLiveData<Boolean>(false)
    /**
     * pendingSelection has no initial value either, so it stays silent until it is first set.
     */
    val pendingSelection = MutableLiveData<Int>()

    // The pager page shown, the drill-down mode posted by a Years / Months tap, and the day
    // media of the Days page.
    val currentPosition = MutableLiveData<Int>()
    val currentPage = MutableLiveData<Int>()
    val changes = MutableLiveData<Int>()
    /**
     * setValue must run on the main thread; background code sets these fields through postValue.
     */
    val daySignal = MutableLiveData<List<com.lanbetec.gallery_ios.domain.model.Medium>>()
}
