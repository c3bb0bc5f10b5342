package app.callbacks;

/**
 * A no-argument callback: the same as {@link callbacks.Action}, under the name these callers use.
 */
public interface MenuAction extends callbacks.Action {
}
