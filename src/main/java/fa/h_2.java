package fa;

/**
 * The app's no-argument callback under its short name (h): a dialog's confirm or cancel, a
 * reminder switch's action. Run under any of Action's names, it reaches h.
 */
public interface h_2 extends app.callbacks.Action {
    void h();

    @Override
    default void run() {
        h();
    }
}
