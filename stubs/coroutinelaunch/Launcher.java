// Stands for kotlinx.coroutines' launch with defaults as an SDK (Airship, not served) called it: the stood-in SDK starts nothing.
package coroutinelaunch;

public final class Launcher {
    public static Object launchWithDefaults(Object scope, Object context, int start, Object block, int mask) { return null; }
}
