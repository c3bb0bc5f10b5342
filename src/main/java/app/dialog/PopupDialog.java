package app.dialog;

/**
 * A dialog that can be shown.
 */
public interface PopupDialog {
    void show();
}
