package app.ui.listener;

/**
 * Told that the user triggered an action that carries no value.
 */
public interface OnActionListener {
    void onAction();
}
