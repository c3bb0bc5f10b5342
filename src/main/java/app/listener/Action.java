package app.listener;

/**
 * The same no-argument callback as {@link callbacks.Action}, under the name these callers use;
 * onSelected is one more name for it.
 */
public interface Action extends callbacks.Action {
    @Override
    default void run() {
        onSelected();
    }

    default void onSelected() {
        perform();
    }
}
