// Stands for androidx.core's OnApplyWindowInsetsListener: gets the view and its insets and returns the insets left over.
package insets

import android.view.View

interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}
