package app.ui;

/**
 * Posted on the event bus when a page thumbnail is picked: the position picked.
 */
public final class ItemSelectedEvent {
    public final int position;

    public ItemSelectedEvent(int position) {
        this.position = position;
    }
}
