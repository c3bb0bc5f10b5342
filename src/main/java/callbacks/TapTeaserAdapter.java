package callbacks;

/**
 * A callback taking one item. Implementers override one of the two names; each hands on to the
 * other.
 */
public interface TapTeaserAdapter {
    default void accept(Object item) {
        onItemDeleteRequested(item);
    }

    default void onItemDeleteRequested(Object item) {
        accept(item);
    }
}
