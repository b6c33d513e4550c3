package app.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.runCatchingOrNull

abstract class DiffAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list redraws every row.
     */
    var items = emptyList<T>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(value: List<T>) {

        // Resubmitting the same instance returns early, so in-place edits to items dispatch
        // nothing.
        if (items === value) return
        // Diff against the current list, swap in the new one, then dispatch the changes
        runCatchingOrNull {
            val oldList = items
            val diffUtilCallback = DiffCallback(this, oldList, value)
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffUtilCallback)
            // Swapped before dispatch so getItemCount reports the new size during the update
            // callbacks.
            items = value
            diffResult.dispatchUpdatesTo(this)
        }
        // Runs even after a successful dispatch, and also when the diff threw and items kept the
        // old list.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = items.size
}
