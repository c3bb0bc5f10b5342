/*
 * Listens to a weight animation on the leaflet page's bottom toolbar. If the animation is
 * cancelled, it puts the target weight on the toolbar's LinearLayout params; a normal end changes
 * nothing.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.LinearLayout
import com.velvalix.app.ui.LeafletPageViewActivity

class LeafletToolbarWeightAnimator(val activity: LeafletPageViewActivity, val targetWeight: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Apply the target weight right away when the animation is cancelled
        val binding = activity.vbBottomToolbar.root.layoutParams as LinearLayout.LayoutParams
        binding.weight = targetWeight
        // A new weight takes effect only after another layout pass.
        activity.vbBottomToolbar.root.requestLayout()
    }
}
