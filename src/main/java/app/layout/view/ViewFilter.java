/*
 * Holds four shared one-argument functions chosen by kind. Two test a View for clickability, and
 * two return a copy of a LayoutState with one boolean flag set or cleared. Each is exposed as a
 * static instance, so callers reuse them instead of building new ones.
 */
package app.layout.view;

import android.view.View;

import app.layout.state.LayoutState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewFilter extends Lambda implements Function1 {
    /**
     * All four instances take one argument; their names match the kinds 0 through 3 below.
     */
    public static final ViewFilter CLICKABLE_AND_ENABLED = new ViewFilter(1, 0);
    public static final ViewFilter SET_STATE_FLAG = new ViewFilter(1, 1);
    public static final ViewFilter CLEAR_STATE_FLAG = new ViewFilter(1, 2);
    public static final ViewFilter CLICKABLE_TARGET = new ViewFilter(1, 3);
    public final int kind;

    public ViewFilter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    View view = (View) o;
                    // Requires both clickable and enabled, so a disabled clickable view fails.
                    return view.isClickable() && view.isEnabled();
                }
            case 1:
                {
                    LayoutState state = (LayoutState) o;
                    // Mask 895 keeps every property except the eighth, which is set here.
                    return LayoutState.copy(state, 0, 0, false, null, null, 0, false, true, false, 895);
                }
            case 2:
                {
                    LayoutState state = (LayoutState) o;
                    // The same copy as case 1, but with that property false.
                    return LayoutState.copy(state, 0, 0, false, null, null, 0, false, false, false, 895);
                }
            default:
                {
                    View view = (View) o;
                    // Unlike case 0, enabled is not checked; the view must be clickable and be a
                    // TouchTargetView or a TouchTargetLayout.
                    return view.isClickable() && (view instanceof TouchTargetView || view instanceof TouchTargetLayout);
                }
        }
    }
}
