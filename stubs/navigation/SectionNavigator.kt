// Stand-in for the Usercentrics consent SDK's pager of consent pages (the SDK is not served): each page's list and adapter, the page
// index of each adapter, and the callbacks that select a page and tell of a navigation.
package navigation

import androidx.recyclerview.widget.RecyclerView

class SectionNavigator(@JvmField val onPageSelected: (Int) -> Unit, @JvmField val onNavigate: () -> Unit) {
    @JvmField val adapters: MutableMap<RecyclerView, SectionAdapter> = LinkedHashMap()
    @JvmField val pageIndexes: MutableMap<SectionAdapter, Int> = HashMap()
}
