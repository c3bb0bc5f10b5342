// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

public final class SessionStore {
    private SessionStore() {
    }

    public static void saveSessionRelatedEventQueue(AppIdKey key, AppEventQueue queue) {
    }
}
