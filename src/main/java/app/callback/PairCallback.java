package app.callback;

/**
 * A callback that takes two values, e.g. an item and its new favourite state. It is also the
 * two-value callback type that the part views take.
 */
public interface PairCallback extends callbacks.PairCallback, app.listener.PairCallback {
    void invoke(Object first, Object second);

    @Override
    default void onItemSelected(Object first, Object second) {
        invoke(first, second);
    }
}
