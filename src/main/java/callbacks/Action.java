package callbacks;

import app.callback.ClickAction;

/**
 * A callback with no argument. Implementers override one of these names; each of the others
 * hands on to the next, so a call under any name reaches the implemented one.
 */
public interface Action extends ClickAction {
    @Override
    default void run() {
        perform();
    }

    @Override
    default void perform() {
        execute();
    }

    default void execute() {
        onAction();
    }

    default void onAction() {
        onActionTriggered();
    }

    default void onActionTriggered() {
        onPositive();
    }

    default void onPositive() {
        run();
    }
}
