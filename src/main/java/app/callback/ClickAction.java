package app.callback;

/**
 * A no-argument callback run on a click; {@link callbacks.Action} is one, under more names.
 */
public interface ClickAction {
    void run();

    default void perform() {
        run();
    }
}
