package app.ui;

/**
 * The outcome of a permission request sent back to the screen that asked.
 */
public enum PermissionResult {
    GRANTED,
    DENIED,
    RATIONALE,
    CANCELED
}
