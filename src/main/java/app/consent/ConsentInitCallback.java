package app.consent;

/**
 * Told once the consent SDK's initialisation has ended, whether it became ready or failed. A
 * no-argument callback, the same as {@link callbacks.Action}: onFinished hands on to its chain.
 */
public interface ConsentInitCallback extends callbacks.Action {
    default void onFinished() {
        onAction();
    }
}
