package app.callbacks;

/**
 * Told when an item is clicked.
 */
public interface ClickListener {
    void onClick(Object item);
}
