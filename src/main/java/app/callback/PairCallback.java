package app.callback;

/**
 * A callback that takes two values, e.g. an item and its new favourite state.
 */
public interface PairCallback {
    void invoke(Object first, Object second);
}
