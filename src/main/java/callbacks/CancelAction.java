package callbacks;

/**
 * Run when a dialog is cancelled.
 */
public interface CancelAction extends ClosedCallback {
}
