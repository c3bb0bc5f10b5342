package app.ui.list;

/**
 * When a dialog button is shown (AlertDialogBuilder.cancelButtonVisibility).
 */
public enum DialogVisibility {
    ALWAYS
}
