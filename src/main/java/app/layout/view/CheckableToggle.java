/*
 * A CheckableBase whose toggle behaviour depends on kind, which also fixes the owning view's type.
 * For kinds 0 and 1, toggle leaves its own checked state unchanged and reports the opposite of it
 * to the owner's listener, leaving the owner to apply it. Any other kind flips the state through
 * super.toggle() and then reports the resulting value.
 */
package app.layout.view;

import android.content.Context;

import app.layout.handler.CheckedChangeHandler;
import app.layout.style.StyleParam;
import app.ui.adapter.CheckableBase;
import app.ui.adapter.CheckedChangeListener;
import app.ui.adapter.ToggleBase;

import java.util.ArrayList;

public final class CheckableToggle extends CheckableBase {
    /**
     * Kind 0 requires a ToggleSwitchView owner, 1 a ToggleViewFactory, and any other value a
     * CheckableToggleView. A mismatch throws ClassCastException on toggle.
     */
    public final int kind;
    public final ToggleBase toggleView;

    public CheckableToggle(ToggleBase toggleView, Context context, ArrayList primaryList, ArrayList secondaryList,
            StyleParam primaryStyle, StyleParam secondaryStyle, int kind) {
        super(context, primaryList, secondaryList, primaryStyle, secondaryStyle, null, null, null);
        this.kind = kind;
        this.toggleView = toggleView;
    }

    @Override
    public final void toggle() {
        switch (kind) {
            case 0:
                {
                    CheckedChangeListener checkedChangeListener = ((ToggleSwitchView) toggleView).getCheckedChangeListener();
                    if (checkedChangeListener != null) {
                        // Computed without changing checked. With no listener set, toggle has no
                        // effect at all.
                        boolean newState = !this.checked;
                        ((CheckedChangeHandler) checkedChangeListener).onCheckedChange(newState);
                    }
                    return;
                }
            case 1:
                {
                    CheckedChangeListener checkedChangeListener = ((ToggleViewFactory) toggleView).getCheckedChangeListener();
                    if (checkedChangeListener != null) {
                        boolean newState = !this.checked;
                        ((CheckedChangeHandler) checkedChangeListener).onCheckedChange(newState);
                    }
                    return;
                }
            default:
                {
                    // super.toggle() runs first, so the listener receives the state after the
                    // flip, not before it.
                    super.toggle();
                    CheckedChangeListener checkedChangeListener = ((CheckableToggleView) toggleView).getCheckedChangeListener();
                    if (checkedChangeListener != null) {
                        boolean checked = this.checked;
                        ((CheckedChangeHandler) checkedChangeListener).onCheckedChange(checked);
                    }
                    return;
                }
        }
    }
}
