package app.listener;

/**
 * Told when the user confirmed.
 */
public interface ConfirmListener {
    void onConfirm();
}
