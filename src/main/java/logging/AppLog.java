package logging;

import android.util.Log;

/**
 * The app's log. Each call writes one line naming the code that logged, at the call's level.
 */
public final class AppLog {
    private static final String TAG = "Velvalix";

    /** The same log, reached through the tree the screens hold. */
    public static final Tree tree = new Tree();

    /** The holder of the app's log tree, as the remote-config code reads it. */
    public static final app.logging.LoggerHolder logger = new app.logging.LoggerHolder();

    public static final class Tree {
        public void debug() {
            write(Log.DEBUG);
        }

        public void verbose() {
            write(Log.VERBOSE);
        }
    }

    public static void debug() {
        write(Log.DEBUG);
    }

    public static void info() {
        write(Log.INFO);
    }

    public static void warn() {
        write(Log.WARN);
    }

    /** A warning with the value it concerns. */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** A detail, written at verbose level. */
    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void error() {
        write(Log.ERROR);
    }

    /** A failure that was caught and handled. */
    public static void failure() {
        write(Log.ERROR);
    }

    private static void write(int priority) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] is write, [1] the level method, [2] the code that logged.
        String where = stack.length > 2 ? stack[2].toString() : "";
        Log.println(priority, TAG, where);
    }
}
