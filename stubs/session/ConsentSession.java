// Stands for the consent SDK's banner session (not served; no banner is shown): the pending callback, the session state flow and the controller.
package session;

public final class ConsentSession {
    public static Object callback;
    public static Object state;
    public static Object controller;

    private ConsentSession() {}
}
