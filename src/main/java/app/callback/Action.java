package app.callback;

/**
 * A callback without arguments, e.g. a "show all" button of a list section.
 */
public interface Action {
    void run();
}
