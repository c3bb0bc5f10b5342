/*
 * Reacts to the animations that slide the bars of the leaflet page view, and kind chooses which
 * view and which behavior. On cancel each kind snaps its view to offsetY: kinds 0 and 3 move the
 * top toolbar, 1 and 4 the bottom toolbar, and 2 and any higher value the info container. Kind 0
 * marks TRANSITION_TO_HIDDEN on start, then HIDDEN with low-profile system UI on end. Kind 3 marks
 * TRANSITION_TO_VISIBLE, then VISIBLE with the flags cleared. The other kinds act only on cancel,
 * and repeat does nothing for any kind beyond the null check.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.velvalix.app.ui.LeafletPageViewActivity;

import app.binding.ConstraintItemBinding;
import kotlin.jvm.internal.Intrinsics;

// Kinds 0 and 3 also track the bars' display state while they hide or show.
public final class LeafletAnimatorListener implements Animator.AnimatorListener {

    /**
     * Values above 4 reach the default branches, which behave exactly like kind 2; kind 4 likewise
     * behaves exactly like kind 1.
     */
    public final int kind;
    public final LeafletPageViewActivity activity;
    /**
     * Y translation applied only on cancel, so a cancelled animation leaves its view at this
     * offset instead of wherever it stopped.
     */
    public final float offsetY;

    public LeafletAnimatorListener(LeafletPageViewActivity activity, float offsetY, int kind) {
        this.kind = kind; this.activity = activity; this.offsetY = offsetY;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // A cancelled kind 0 animation sets VISIBLE here, the reverse of the HIDDEN that
                // its end callback sets.
                this.activity.setDisplayState(ControlsState.VISIBLE);
                ConstraintItemBinding vb = activity.vb;
                // vb is assigned later by the activity; reading it while unset throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((Toolbar) vb.topToolbar).setTranslationY(offsetY);
                // Detaches every listener on the animator, this one included, so later callbacks
                // from it, such as the onAnimationEnd that Android sends after a cancel, can no
                // longer change display state or system UI flags.
                animator.removeAllListeners();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                ConstraintItemBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((Toolbar) vb.bottomToolbar).setTranslationY(offsetY);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                ConstraintItemBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((RelativeLayout) vb.infoContainer).setTranslationY(offsetY);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Mirror of kind 0: a cancelled show sets HIDDEN before the top toolbar is placed
                // at offsetY.
                this.activity.setDisplayState(ControlsState.HIDDEN);
                ConstraintItemBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((Toolbar) vb.topToolbar).setTranslationY(offsetY);
                animator.removeAllListeners();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                ConstraintItemBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((Toolbar) vb.bottomToolbar).setTranslationY(offsetY);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                ConstraintItemBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((RelativeLayout) vb.infoContainer).setTranslationY(offsetY);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.activity.setDisplayState(ControlsState.HIDDEN);
                // After the hide ends, SYSTEM_UI_FLAG_LOW_PROFILE becomes the decor view's whole
                // visibility value, replacing any other flags it had.
                int visibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
                return;
            // Kinds 1, 2, 4 and higher do nothing at the end beyond the null check.
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.activity.setDisplayState(ControlsState.VISIBLE);
                // Zero clears every system UI visibility flag, undoing the low-profile value that
                // kind 0 sets at its end.
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // No kind reacts to repeats; each branch only null-checks the animator.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The transition state holds from start until end or cancel replaces it with
                // VISIBLE or HIDDEN.
                this.activity.setDisplayState(ControlsState.TRANSITION_TO_HIDDEN);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.activity.setDisplayState(ControlsState.TRANSITION_TO_VISIBLE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
