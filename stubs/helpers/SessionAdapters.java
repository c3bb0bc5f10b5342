// Stands for Airship's request-session adapter to a suspending session (not served).
package helpers;

public final class SessionAdapters {
    public static requests.SuspendingSession suspending(Object session) { return new requests.SuspendingSession(session); }
}
