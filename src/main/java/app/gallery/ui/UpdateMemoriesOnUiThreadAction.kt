package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories
import app.directories.DispatchRunnable

class UpdateMemoriesOnUiThreadAction(private val fragment: MemoriesFragment) : (ArrayList<Memories>) -> Unit {
    override fun invoke(listMemory: ArrayList<Memories>) = with(fragment) {
        // Posts the update to the UI thread, so it can be invoked from a background thread.
        mainActivity.runOnUiThread(DispatchRunnable(fragment, listMemory, 3))
    }
}
