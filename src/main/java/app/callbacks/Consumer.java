package app.callbacks;

/**
 * The same one-value callback as {@link callbacks.Consumer}, under the name these callers use.
 */
public interface Consumer extends callbacks.Consumer {
}
