// Stands for the location SDK's LogUtil (Huawei location lite): messages go to android.util.Log.
package log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
