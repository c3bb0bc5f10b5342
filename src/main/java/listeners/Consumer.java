package listeners;

/**
 * A callback taking one value. Implementers override one of the two names; each hands on to the
 * other.
 */
public interface Consumer {
    default void accept(Object value) {
        consume(value);
    }

    default void consume(Object value) {
        accept(value);
    }
}
