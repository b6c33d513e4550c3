/*
 * Keeps the grid's overlay labels in step with scrolling. The count label fades in when the list
 * cannot scroll further down, and fades out otherwise. The day label shows the dateTaken of the
 * first visible item.
 */
package app.gallery.photos

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import java.text.SimpleDateFormat
import java.util.Locale

class ScrollListener (
    private val fragment: AllPhotosFragment
) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // This is checked only when the scroll state changes, not on every scrolled pixel. At
            // the bottom the label fades in over 200 ms; anywhere else it fades out over 100 ms.
            if (!recyclerView.canScrollVertically(1)) {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.textCount).animate().alpha(1f).setDuration(200L).start()
            } else {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.textCount).animate().alpha(0f).setDuration(100L).start()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if(fragment.mediums.isNotEmpty()) {
                // The adapter position is used directly as an index into mediums.
                val dTime: Long = fragment.mediums[firstVisibleItem].dateTaken
                // A dateTaken of zero or less leaves the previous text unchanged. Other values are
                // shown as day/month/year in the default locale.
                if (dTime > 0) {
                    fragment.mainActivity.runOnUiThread {
                        fragment.requireView().findViewById<AppCompatTextView>(R.id.textDay).text =
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dTime)
                    }
                }
            }

        }
    }
