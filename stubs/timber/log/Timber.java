// Stand-in for Timber 4 (timber.log.Timber) under the member names the release build gave it: a debug, b info, c error, d warn.
package timber.log;

import android.util.Log;

public final class Timber {
    private static final String TAG = "Timber";

    private Timber() {
    }

    public static void a(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    /**
     * One String alone: the release build's tag(tag) and a debug message without arguments share this
     * form, so it logs the string at debug and returns a tree tagged with it.
     */
    public static Tree a(String tagOrMessage) {
        log(Log.DEBUG, null, tagOrMessage);
        return new Tree(tagOrMessage);
    }

    /** A tagged logger: a debug, d warn, as on Timber. */
    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void a(String message, Object... args) {
            Log.println(Log.DEBUG, tag, format(message, args));
        }

        public void d(String message, Object... args) {
            Log.println(Log.WARN, tag, format(message, args));
        }
    }

    private static String format(String message, Object... args) {
        return message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
    }

    public static void a(Throwable t) {
        log(Log.DEBUG, t, null);
    }

    public static void a(Throwable t, String message, Object... args) {
        log(Log.DEBUG, t, message, args);
    }

    public static void b(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void c(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public static void d(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    private static void log(int priority, Throwable t, String message, Object... args) {
        String text = format(message, args);
        if (t != null) {
            text = text.isEmpty() ? Log.getStackTraceString(t) : text + "\n" + Log.getStackTraceString(t);
        }
        Log.println(priority, TAG, text);
    }
}
