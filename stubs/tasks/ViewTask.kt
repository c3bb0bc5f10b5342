// Stand-in for the Usercentrics consent SDK's posted list task (the SDK is not served): kind 2 moves the focus to the item at
// the position once the list has laid it out.
package tasks

import androidx.recyclerview.widget.RecyclerView

class ViewTask(private val position: Int, private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
        }
    }
}
