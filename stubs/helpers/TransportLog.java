// Stands for Google datatransport's Logging (not served): writes to android.util.Log.
package helpers;

import android.util.Log;

public final class TransportLog {
    private TransportLog() {
    }

    public static void log(String tag, String message, Object arg) {
        Log.d("TRuntime." + tag, String.format(message.replace("%n", "%s"), arg));
    }
}
