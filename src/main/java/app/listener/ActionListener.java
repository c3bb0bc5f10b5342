package app.listener;

/**
 * A no-argument callback: the same as {@link callbacks.Action}, under the name these callers use.
 */
public interface ActionListener extends callbacks.Action {
}
