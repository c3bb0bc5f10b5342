package app.callback;

/**
 * A no-argument callback: the same as {@link callbacks.Action}, under the name these callers use.
 */
public interface Callback extends callbacks.Action {
}
