package app.logging;

import android.util.Log;

import app.cache.delegate.DelegatingHolder;

import java.util.Arrays;

import logs.LogWriter;

/**
 * Holds the app's log tree (the holder of kind 21, whose thread-local carries the tag) under the
 * names its callers read, and the log sink; the static calls write one line naming the code that
 * logged, at the call's level.
 */
public final class LoggerHolder {
    private static final String TAG = "Velvalix";

    public static final DelegatingHolder logger = new DelegatingHolder(21);
    public static final DelegatingHolder instance = logger;
    public static final DelegatingHolder tree = logger;
    public static final LogWriter writer = new LogWriter();

    public static void d(Object[] args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void debug() {
        write(Log.DEBUG, "");
    }

    public static void debug(String message) {
        write(Log.DEBUG, message);
    }

    public static void verbose() {
        write(Log.VERBOSE, "");
    }

    public static void info() {
        write(Log.INFO, "");
    }

    // The log tree's static calls (Timber's Forest) as the callers name them; the arguments of a
    // message whose text the release build dropped are written as they are.
    public static void logVerbose(Object... args) {
        write(Log.VERBOSE, args == null || args.length == 0 ? "" : Arrays.toString(args));
    }

    public static void logDebug(Object... args) {
        write(Log.DEBUG, args == null || args.length == 0 ? "" : Arrays.toString(args));
    }

    public static void logTrace(Object... args) {
        write(Log.VERBOSE, args == null || args.length == 0 ? "" : Arrays.toString(args));
    }

    public static void logPrimary(Object... args) {
        write(Log.INFO, args == null || args.length == 0 ? "" : Arrays.toString(args));
    }

    public static void logWarning(Object... args) {
        write(Log.WARN, args == null || args.length == 0 ? "" : Arrays.toString(args));
    }

    public static void resetAll(Object... args) {
        write(Log.ERROR, args == null || args.length == 0 ? "" : Arrays.toString(args));
    }

    private static void write(int priority, String message) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] is write, [1] the level method, [2] the code that logged.
        String where = stack.length > 2 ? stack[2].toString() : "";
        Log.println(priority, TAG, message.isEmpty() ? where : where + ": " + message);
    }
}
