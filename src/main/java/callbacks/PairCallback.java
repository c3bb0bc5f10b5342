package callbacks;

/**
 * A callback taking two values. Implementers override one of these names; each hands on to the
 * next.
 */
public interface PairCallback {
    default void onItemSelected(Object first, Object second) {
        onLeafletSelected(first, second);
    }

    default void onLeafletSelected(Object first, Object second) {
        onPairChanged(first, second);
    }

    default void onPairChanged(Object first, Object second) {
        onLeafletAction(first, second);
    }

    default void onLeafletAction(Object first, Object second) {
        onItemSelected(first, second);
    }
}
