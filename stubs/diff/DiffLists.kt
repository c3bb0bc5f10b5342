// Stands for the diff callback that AsyncListDiffer builds: the old and new lists, and the differ.
package diff

class DiffLists(@JvmField val oldItems: Any?, @JvmField val newItems: Any?, @JvmField val differ: Any?)
