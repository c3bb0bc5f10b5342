// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.settings;

public final class Settings {
    private Settings() {
    }

    public static app.tasks.FlushMode getFlushMode() {
        return app.tasks.FlushMode.AUTO;
    }
}
