package app.ui;

/**
 * A host told when the file source picker sheet it opened was dismissed.
 */
public interface ActivityRef {
    void onDialogDismissed();
}
