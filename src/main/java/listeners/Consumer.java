package listeners;

/**
 * A callback taking one value. Implementers override accept; consume hands on to it.
 */
public interface Consumer {
    void accept(Object value);

    default void consume(Object value) {
        accept(value);
    }
}
