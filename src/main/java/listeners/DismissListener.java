package listeners;

/**
 * Told when its dialog is dismissed.
 */
public interface DismissListener {
    void onDismiss();
}
