package app.ui;

/**
 * A handler of a clicked item, called with the item.
 */
public interface ItemClickHandler {
    void invoke(Object item);
}
