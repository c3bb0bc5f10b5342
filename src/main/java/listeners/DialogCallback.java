package listeners;

import callbacks.ClosedCallback;

/** The close callback of the app's dialogs, told by onDismiss when the dialog goes. */
public interface DialogCallback extends ClosedCallback {
    @Override
    void onDismiss();

    @Override
    default void onClosed() {
        onDismiss();
    }
}
