package app.listener;

/**
 * The same one-value callback as {@link callbacks.Consumer}, under the name these callers use;
 * onValue is one more name for it.
 */
public interface Consumer extends callbacks.Consumer {
    @Override
    default void accept(Object value) {
        onValue(value);
    }

    default void onValue(Object value) {
        onTeaserClick(value);
    }
}
