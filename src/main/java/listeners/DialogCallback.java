package listeners;

import callbacks.CancelAction;

/** The close callback of the app's dialogs, told by onDismiss when the dialog goes. */
public interface DialogCallback extends CancelAction {
    @Override
    void onDismiss();

    @Override
    default void onClosed() {
        onDismiss();
    }
}
