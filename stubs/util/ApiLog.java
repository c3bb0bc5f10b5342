// Stands for Mixpanel's MPLog (stood in): logs to android.util.Log.
package util;

public final class ApiLog {
    public static void warn(String tag, String message) { android.util.Log.w(tag, message); }
    public static void error(String tag, String message) { android.util.Log.e(tag, message); }
    public static void errorWithException(String tag, String message, Throwable error) { android.util.Log.e(tag, message, error); }
}
