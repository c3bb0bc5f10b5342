/*
 * Holds one boolean flag, fixed at construction and readable through enabled.
 */
package app.ui;

public final class FlagHolder {

    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
