package app.listener;

/**
 * A callback taking three values, the last an index.
 */
public interface TriConsumer {
    void accept(Object first, Object second, Integer third);
}
