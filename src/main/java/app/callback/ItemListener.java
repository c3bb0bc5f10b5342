package app.callback;

/**
 * Told when the favourite state of an item at a position changes.
 */
public interface ItemListener {
    void onFavoriteChanged(Object item, Object state, Integer position);
}
