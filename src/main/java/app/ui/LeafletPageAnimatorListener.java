/*
 * Listens to an animation on the leaflet page screen and, when it is cancelled, sets the binding's
 * text view to a fixed alpha: fully opaque in mode 0, fully transparent in any other mode. Start,
 * end and repeat only check that the animator argument is non-null and do nothing else. A run that
 * ends normally therefore leaves the alpha wherever the animation itself put it.
 */
package app.ui;

import android.animation.Animator;
import android.widget.TextView;

import app.binding.ConstraintItemBinding;
import com.velvalix.app.ui.LeafletPageViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LeafletPageAnimatorListener implements Animator.AnimatorListener {
    /**
     * Decides which alpha a cancellation applies.
     */
    public final int mode;
    public final LeafletPageViewActivity activity;

    public LeafletPageAnimatorListener(LeafletPageViewActivity leafletPageViewActivity, int i) {
        this.mode = i;
        this.activity = leafletPageViewActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // vb is late-initialised, so a cancel before it is set throws an
                // uninitialized-property exception naming vb.
                ConstraintItemBinding constraintItemBinding = this.activity.vb;
                if (constraintItemBinding != null) {
                    ((TextView) constraintItemBinding.textView).setAlpha(1.0f);
                    // Alpha 1.0 makes the text fully opaque, whatever point the animation had
                    // reached.
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ConstraintItemBinding constraintItemBinding2 = this.activity.vb;
                if (constraintItemBinding2 != null) {
                    ((TextView) constraintItemBinding2.textView).setAlpha(0.0f);
                    // Alpha 0.0 makes the text invisible, but it keeps its place in the layout.
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Ending needs no work because cancellation is the only event that changes the alpha.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
