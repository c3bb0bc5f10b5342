package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvalix.app.ui.MegaDealPartView;

/**
 * Runs one step when an animation ends, picked by kind. Kind 7: the mega deal card has slid in
 * (MegaDealPartView.show), so its ad view is reported.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 7:
                ((MegaDealPartView) target).reportAdView();
                return;
            default:
                return;
        }
    }
}
