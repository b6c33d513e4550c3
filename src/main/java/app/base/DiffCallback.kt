/*
 * Adapts two list snapshots for DiffUtil, treating items as the same, and their contents as
 * unchanged, only when they are equal.
 */
package app.base

import androidx.recyclerview.widget.DiffUtil
import app.dispatch.runCatchingOrNull

class DiffCallback(
    val adapter: DiffAdapter<*>,
    val oldList: List<Any?>,
    val newList: List<Any?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If runCatchingOrNull gives null, the elvis turns it into false, so that pair counts as
        // different.
        return runCatchingOrNull {
            with(adapter) {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
        } as Boolean? ?: false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return runCatchingOrNull {
            with(adapter) {
                oldList[oldItemPosition] == newList[newItemPosition]
            }
        } as Boolean? ?: false
    }
}
