/*
 * Animator listener with two modes chosen by the constructor. Mode 0 shows or hides the view
 * around an animation. Mode 1 adds a temporary hardware layer while the animation runs and
 * restores transition alpha at the end.
 */
package app.ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

import transitionsupport.TransitionViewUtils;

import viewsupport.ViewApiHelper;
import viewsupport.ViewSupport;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    // mode 0: whether the view is shown at start; mode 1: whether a hardware layer was set
    public boolean active;
    public final int mode;
    public final View view;

    /**
     * Mode 0: with true, the view is made VISIBLE at start and left as it is at the end. With
     * false, nothing happens at start and the view becomes INVISIBLE (4) at the end, so it keeps
     * its space in layout.
     */
    public ViewAnimationListener(View view, boolean z) {
        this.mode = 0;
        this.view = view;
        this.active = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                if (this.active) {
                    return;
                }
                this.view.setVisibility(4);
                return;
            default:
                // Transition alpha is reset to 1 whether or not a layer was added. The layer is
                // cleared only if this listener added it, so any layer that was already there is
                // left alone.
                TransitionViewUtils.impl.setTransitionAlpha(this.view, 1.0f);
                if (this.active) {
                    this.view.setLayerType(0, null);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        switch (this.mode) {
            case 0:
                if (this.active) {
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                // A hardware layer (type 2) is added only when the view has overlapping rendering
                // and no layer yet (type 0), so a layer set elsewhere is never replaced.
                if (ViewApiHelper.hasOverlappingRendering(view) && view.getLayerType() == 0) {
                    this.active = true;
                    view.setLayerType(2, null);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 starts with no layer recorded.
     */
    public ViewAnimationListener(View view) {
        this.mode = 1;
        this.active = false;
        this.view = view;
    }
}
