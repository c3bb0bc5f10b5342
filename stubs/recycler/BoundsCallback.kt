// Stands for RecyclerView's ViewBoundsCheck.Callback (package-private in the library): the parent's bounds and each child's.
package recycler

import android.view.View

interface BoundsCallback {
    fun parentStart(): Int
    fun parentEnd(): Int
    fun childAt(index: Int): View?
    fun childStart(view: View): Int
    fun childEnd(view: View): Int
}
