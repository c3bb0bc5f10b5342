/*
 * One Animator listener serves three animations, picked by kind. Kind 0 is a fade-out of a
 * LeafletChildHolder's view: a cancel restores alpha 1 and the end sets visibility 8 (View.GONE).
 * Kind 1 is a fade-in: the start sets visibility 0 (View.VISIBLE) and a cancel resets alpha to 0.
 * Any other kind drives a PageCompleteFragment: the start records a timestamp and the end calls
 * reportSuccess, or delays it so that at least DELAY_MS has passed since the start.
 */
package app.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import app.tasks2.TaskDispatcher;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * Cast by kind: to LeafletChildHolder for 0 and 1, and to PageCompleteFragment otherwise. A
     * mismatched kind and target throws ClassCastException in the first callback that casts.
     */
    public final Object target;

    public FadeAnimatorListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                ((LeafletChildHolder) target).view.setAlpha(1.0f);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                ((LeafletChildHolder) target).view.setAlpha(0.0f);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                ((LeafletChildHolder) target).view.setVisibility(8);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                // elapsed is measured from the timestamp that onAnimationStart wrote for this
                // kind, so the start callback must have run first.
                long currentTimeMillis = System.currentTimeMillis();
                PageCompleteFragment pageCompleteFragment = (PageCompleteFragment) target;
                long elapsed = currentTimeMillis - pageCompleteFragment.timestamp;
                long minDuration = PageCompleteFragment.DELAY_MS;
                // Report only after the animation has been shown for the minimum duration
                if (elapsed >= minDuration) {
                    pageCompleteFragment.reportSuccess();
                } else {
                    // Waits out the rest on the main looper. If 300 ms have passed against a 1000
                    // ms minimum, the TaskDispatcher built with the fragment is posted 700 ms
                    // later.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(19, pageCompleteFragment), minDuration - elapsed);
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                ((LeafletChildHolder) target).view.setVisibility(0);
                return;
            default:
                // This timestamp is the baseline that onAnimationEnd uses to check the minimum
                // display time.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                ((PageCompleteFragment) target).timestamp = System.currentTimeMillis();
                return;
        }
    }
}
