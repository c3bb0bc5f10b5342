/*
 * When the dialog appears, takes the Material bottom sheet container, makes it match the parent's
 * height, narrows it on tablet widths and locks it expanded, not draggable and not hideable.
 */
package app.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.DurationUtils

class BottomSheetShowListener(
    val dialog: BottomSheetDialog,
    val fragment: IntroDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val bb = dialog
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bb)
        val activity = fragment.activity
        val width = activity?.window?.decorView?.measuredWidth

        val params = bb.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (width != null) {
            if (fragment.isTabletWidth()) {
                // The share of the window's measured width depends on orientation: a 2000 px
                // window gives 1300 px in landscape and 1600 px in portrait. With no measured
                // width, or when isTabletWidth is false, the sheet keeps its width.
                params.width = DurationUtils.roundToInt(
                    width * if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.65 else 0.8
                )
            }
        }
        behavior.isDraggable = false
        behavior.setHideable(false)
        val peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.setPeekHeight(peekHeight)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
