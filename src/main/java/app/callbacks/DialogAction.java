package app.callbacks;

/**
 * Run when a dialog button is pressed; the same callback as {@link callbacks.Action}.
 */
public interface DialogAction extends callbacks.Action {
}
