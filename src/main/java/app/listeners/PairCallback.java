package app.listeners;

/**
 * The same two-value callback as {@link callbacks.PairCallback}, under the name these callers use.
 */
public interface PairCallback extends callbacks.PairCallback, app.listener.PairCallback {
}
