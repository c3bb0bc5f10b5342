// Stands for RecyclerView's LayoutParams.
package recycler

typealias ItemLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
