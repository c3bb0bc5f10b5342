package app.ui.listener;

/**
 * Told of one item (a model object or a position) that the user acted on.
 */
public interface OnItemListener {
    void onItem(Object item);
}
