package app.callback;

/**
 * A callback without arguments, e.g. a "show all" button of a list section. It is also each
 * no-argument callback type that the part views take.
 */
public interface Action extends fa.Action, listeners.Action, app.listener.Action {
    @Override
    void run();
}
