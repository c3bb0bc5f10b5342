package app.listener;

/**
 * Told that a dialog was cancelled (back pressed or touched outside).
 */
public interface CancelAction {
    void onCancel();
}
