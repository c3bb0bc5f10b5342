// Stands for RecyclerView's AsyncListDiffer: its config, which holds the item callback.
package recycler

class ListDiffer(@JvmField val config: Config) {
    class Config(@JvmField val itemCallback: Any)
}
