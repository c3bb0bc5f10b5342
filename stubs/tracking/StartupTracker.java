// Stands for the Facebook SDK's start-up tracking (R8-merged): whether it was started; nothing is sent.
package tracking;

public final class StartupTracker {
    public static final StartupTracker INSTANCE = new StartupTracker();
    public static boolean started;

    private StartupTracker() {
    }
}
