package app.listeners;

/**
 * A callback without arguments under the name a list section's "show all" click is given
 * (onShowAllClick); it is the app's one no-argument callback (app.callback.Action), so it runs
 * under each of that type's names.
 */
public interface Action extends app.callback.Action {
    void onShowAllClick();

    @Override
    default void run() {
        onShowAllClick();
    }
}
