/*
 * Immutable record of one item's position plus enabled and selected flags; constructor takes
 * position first.
 */
package app.ui;

public final class ItemState {
    public final boolean enabled;

    public final int position;
    public final boolean selected;

    public ItemState(int position, boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.position = position;
        this.selected = selected;
    }
}
