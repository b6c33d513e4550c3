/*
 * Turns a snap in the edit screen's filter list into an emission of the filter at that position on
 * the activity's processSubject.
 */
package app.editor

import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import app.dispatch.runCatchingOrNull

class FilterSelectionListener(val activity: EditPhotoActivity) : SnapScrollListener.OnSnapListener {
    class ApplyFilterAction(
        val activity: EditPhotoActivity,
        val position: Int
    ) : () -> Unit {
        override fun invoke() {
            val adapter = with(activity) {
                this.filterAdapter.items
            }

            val style = adapter[position]

            with(activity) {
                this.processSubject.onNext(style)
            }
        }
    }

    /**
     * Each snap pushes the filter at position to seekSubject.
     */
    override fun onSnap(position: Int) {
        // runCatchingOrNull logs any exception from the lookup or the emission, for example an
        // out-of-range position, and drops it instead of crashing.
        runCatchingOrNull(ApplyFilterAction(activity = activity, position = position))
    }
}
