package app.callback;

/**
 * Told when an item is clicked.
 */
public interface ClickListener {
    void onClick(Object item);
}
