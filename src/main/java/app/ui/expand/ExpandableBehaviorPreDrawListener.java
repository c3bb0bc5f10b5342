/*
 * Defers an ExpandableBehavior update to the child view's next pre-draw and runs it at most once.
 * The state to expect and the dependency are captured at construction.
 */
package app.ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableDependency;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View child;
    public final int expectedState;
    public final ExpandableDependency dependency;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, ExpandableDependency dependency) {
        this.behavior = expandableBehavior;
        this.child = view;
        this.expectedState = i;
        this.dependency = dependency;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // The listener is removed first, so it fires only once whichever branch follows.
        this.child.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // only report the change if the state was not changed again before this draw
        if (expandableBehavior.a == this.expectedState) {
            // The dependency must be a FloatingActionButton, since it is cast both to View and to
            // that type.
            expandableBehavior.w((View) this.dependency, this.child, ((FloatingActionButton) this.dependency).o_3.b, false);
            return false;
        }
        // Both branches return false, which cancels the current draw pass.
        return false;
    }
}
