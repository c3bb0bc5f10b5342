// Stands for androidx.core's WindowInsetsCompat, as read by an insets listener: the left, top and right system window insets.
package insets

import androidx.core.view.WindowInsetsCompat

class InsetsSnapshot(@JvmField val insets: WindowInsetsCompat) {
    fun systemLeft(): Int = insets.systemWindowInsetLeft
    fun systemTop(): Int = insets.systemWindowInsetTop
    fun systemRight(): Int = insets.systemWindowInsetRight
}
