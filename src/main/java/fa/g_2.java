package fa;

/**
 * The consent repository's initialisation callback under its short name (l): told once the consent
 * SDK's initialisation has ended. Run under any of Action's names, it reaches l.
 */
public interface g_2 extends app.consent.ConsentInitCallback {
    void l();

    @Override
    default void run() {
        l();
    }
}
