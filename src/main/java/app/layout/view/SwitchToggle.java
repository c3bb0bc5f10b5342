/*
 * A SwitchCompat whose toggle follows the same kind rules as CheckableToggle, but reads the state
 * from isChecked(). Kinds 0 and 1 report the opposite of the current state to the owner's listener
 * without switching. Any other kind switches first and then reports the new state.
 */
package app.layout.view;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.layout.handler.CheckedChangeHandler;
import app.ui.adapter.CheckedChangeListener;
import app.ui.adapter.ToggleBase;

public final class SwitchToggle extends SwitchCompat {
    public final int kind;
    public final ToggleBase toggleView;

    public SwitchToggle(ToggleBase toggleView, Context context, int kind) {
        // No attribute set is passed, so the switch starts with default styling.
        super(context, null);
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
                        // isChecked() is unchanged here. The switch moves only if the owner later
                        // applies the new state.
                        boolean newState = !isChecked();
                        ((CheckedChangeHandler) checkedChangeListener).onCheckedChange(newState);
                    }
                    return;
                }
            case 1:
                {
                    CheckedChangeListener checkedChangeListener = ((ToggleViewFactory) toggleView).getCheckedChangeListener();
                    if (checkedChangeListener != null) {
                        boolean newState = !isChecked();
                        ((CheckedChangeHandler) checkedChangeListener).onCheckedChange(newState);
                    }
                    return;
                }
            default:
                {
                    // Switching before reading isChecked() makes the listener see the new value.
                    super.toggle();
                    CheckedChangeListener checkedChangeListener = ((CheckableToggleView) toggleView).getCheckedChangeListener();
                    if (checkedChangeListener != null) {
                        boolean checked = isChecked();
                        ((CheckedChangeHandler) checkedChangeListener).onCheckedChange(checked);
                    }
                    return;
                }
        }
    }
}
