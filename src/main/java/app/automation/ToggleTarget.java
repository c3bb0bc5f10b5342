package app.automation;

/**
 * A toggle that a layout's form shows or hides and enables or disables.
 */
public interface ToggleTarget {
    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
