package app.ui.teaser;

/**
 * The same no-argument callback as {@link callbacks.Action}, under the name the teaser parts use.
 */
public interface Action extends callbacks.Action {
}
