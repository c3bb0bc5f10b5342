package app.functional;

/**
 * Told when an item is clicked.
 */
public interface ClickListener {
    void onClick(Object item);
}
