package callbacks;

import listeners.DismissListener;

/**
 * Told when a dialog was closed without a choice (back, outside touch, close icon).
 */
public interface ClosedCallback extends DismissListener {
    void onClosed();

    @Override
    default void onDismiss() {
        onClosed();
    }
}
