package callbacks;

/**
 * Told after a dialog was dismissed.
 */
public interface DismissCallback {
    void onDismissed();
}
