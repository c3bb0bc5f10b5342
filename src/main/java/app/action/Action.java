package app.action;

/**
 * The same no-argument callback as {@link callbacks.Action}, under the name these callers use.
 */
public interface Action extends callbacks.Action {
}
