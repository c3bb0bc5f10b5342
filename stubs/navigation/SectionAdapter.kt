// Stand-in for the Usercentrics consent SDK's list adapter of a consent page (the SDK is not served): its items and the expanded positions.
package navigation

import androidx.recyclerview.widget.RecyclerView

abstract class SectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items: MutableList<Any?> = ArrayList()
    @JvmField val expandedPositions: MutableSet<Int> = LinkedHashSet()

    override fun getItemCount(): Int = items.size

    fun refresh() {
        notifyDataSetChanged()
    }
}
