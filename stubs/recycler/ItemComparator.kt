// Stands for RecyclerView's DiffUtil.ItemCallback: whether two items are the same item, and whether their contents are the same.
package recycler

interface ItemComparator {
    fun itemsSame(oldItem: Any, newItem: Any): Boolean
    fun contentsSame(oldItem: Any, newItem: Any): Boolean
}
