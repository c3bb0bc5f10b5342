package app.listeners;

/**
 * A click on an item of a list or a teaser. Implementers override the names they use; the
 * others hand on to onItemAction.
 */
public interface ClickListener {
    default void onItemAction(Object item) {
        onTeaserAdCollectionClick(item);
    }

    default void onTeaserAdCollectionClick(Object item) {
        onItemAction(item);
    }

    default void onAdCollectionClick(Object item, Object source) {
        onItemAction(item);
    }
}
