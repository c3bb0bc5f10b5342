/*
 * Forwards a toggle target's checked, visibility and enabled calls to the owning toggle view,
 * casting it by kind. Kind 0 means ToggleSwitchView, 1 means ToggleViewFactory, and any other
 * value means CheckableToggleView. The kind passed in must match the view's real type, or the cast
 * throws.
 */
package app.layout.view;

import app.automation.ToggleTarget;
import app.ui.adapter.ToggleBase;

public final class ToggleViewDelegate implements ToggleTarget {
    public final int kind;
    public final ToggleBase toggleView;

    public ToggleViewDelegate(ToggleBase toggleView, int kind) {
        this.kind = kind;
        this.toggleView = toggleView;
    }

    private final void setCheckedState(boolean checked) {}

    public final void setChecked(boolean checked) {
        switch (kind) {
            case 0:
                ((ToggleSwitchView) toggleView).setCheckedInternal(checked);
                return;
            case 1:
                ((ToggleViewFactory) toggleView).setCheckedInternal(checked);
                return;
            default:
                // For kinds other than 0 and 1, setChecked does nothing.
                return;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        switch (kind) {
            case 0:
                {
                    // Maps true to View.VISIBLE (0) and false to View.GONE (8). GONE also removes
                    // the view from layout rather than only hiding it.
                    int visibility = visible ? 0 : 8;
                    ((ToggleSwitchView) toggleView).setVisibility(visibility);
                    return;
                }
            case 1:
                {
                    int visibility = visible ? 0 : 8;
                    ((ToggleViewFactory) toggleView).setVisibility(visibility);
                    return;
                }
            default:
                {
                    int visibility = visible ? 0 : 8;
                    ((CheckableToggleView) toggleView).setVisibility(visibility);
                    return;
                }
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        switch (kind) {
            // Each branch just calls the owning view's own setEnabled.
            case 0:
                ((ToggleSwitchView) toggleView).setEnabled(enabled);
                return;
            case 1:
                ((ToggleViewFactory) toggleView).setEnabled(enabled);
                return;
            default:
                ((CheckableToggleView) toggleView).setEnabled(enabled);
                return;
        }
    }
}
