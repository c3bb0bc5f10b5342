/*
 * One animator listener serves two animations, picked by id. The constructor chosen fixes id and
 * what primary and secondary hold: LinearLayouts for id 0, the p1 state and ring objects for id 1,
 * which the callbacks cast back. For id 0 only onAnimationEnd acts, hiding primary and fading
 * secondary in over 450 ms. For id 1, start resets the state's e to zero, and each repeat moves
 * the ring's index j to the next entry of i, wrapping at the end.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

public final class AnimatorStateListener implements Animator.AnimatorListener {
    public final int id;
    public final Object primary;
    public final Object secondary;

    public AnimatorStateListener(LinearLayout primary, LinearLayout secondary) {
        this.id = 0;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Arguments arrive state first, ring second, and are stored so that secondary holds the state
     * and primary the ring, matching the casts in the id 1 branches.
     */
    public AnimatorStateListener(p1.d_2 secondary, p1.c_2 primary) {
        this.id = 1;
        this.secondary = secondary;
        this.primary = primary;
    }

    private final void onAnimationAbort(Animator animator) {
    }

    private final void onAnimationIdle(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                ((LinearLayout) this.primary).setVisibility(8);
                View view = (LinearLayout) this.secondary;
                // Alpha is set to 0 before the layout becomes visible (0 is View.VISIBLE), so it
                // does not flash at full opacity before the 450 ms fade. The null listener clears
                // any listener on the fade.
                view.setAlpha(0.0f);
                view.setVisibility(0);
                view.animate().alpha(1.0f).setDuration(450).setListener(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                p1.d_2 mSpinnerState = (p1.d_2) this.secondary;
                p1.c_2 mRing = (p1.c_2) this.primary;
                // The ring is first updated through a with 1.0 and the flag set, then its e, f and
                // g are copied into k, l and m.
                mSpinnerState.a(1.0f, mRing, true);
                mRing.k = mRing.e;
                mRing.l = mRing.f;
                mRing.m = mRing.g;
                // j advances by one modulo the length of i; for example, with 4 entries, j = 3
                // wraps to 0.
                mRing.a((mRing.j + 1) % mRing.i.length);
                // When the state's f is set, it is cleared and the animator restarts with a 1332
                // ms duration, and the ring's n is cleared; otherwise e counts one more repeat.
                if (mSpinnerState.f) {
                    mSpinnerState.f = false;
                    animator.cancel();
                    animator.setDuration(1332);
                    animator.start();
                    if (mRing.n) {
                        mRing.n = false;
                    }
                } else {
                    mSpinnerState.e += 1.0f;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                ((p1.d_2) this.secondary).e = 0.0f;
                return;
        }
    }
}
